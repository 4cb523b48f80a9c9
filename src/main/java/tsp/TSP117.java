package tsp;

// Greedy nearest-neighbour tour on flat int arrays
class TSP117 implements TSP {
	/**
	 * Tour starts at the last point; n must be at least 1.
	 */
	public void salesman(TSPPoint[] p, int[] travel) {
		int n = p.length;
		int[] X = new int[n+5];
		int[] Y = new int[X.length];
		int[] I = new int[X.length];
		
		int bestI = 0;
		int cur = n-1;
		
		for(int i = 0; i < n; ++i) {
			// Scaled by 10 and truncated, e.g. 12.34 becomes 123.
			X[i] = (int)(10.0*p[i].x);
			Y[i] = (int)(10.0*p[i].y);
			I[i] = i;
		}
		
		travel[0] = cur;
		
		// The current point is kept at index cur; its zero distance ends each scan.
		while(cur > 0) {
			int best = Integer.MAX_VALUE;
			int negX = -X[cur];
			int negY = -Y[cur];
			int j = 0;
			
			while(true) {
step:			{
					int dx;
					
					// Skip up to five points whose x-distance alone is already too large.
					if((dx = (negX + X[j])*(negX + X[j])) > best) {
						++j;
						if((dx = (negX + X[j])*(negX + X[j])) > best) {
							++j;
							if((dx = (negX + X[j])*(negX + X[j])) > best) {
								++j;
								if((dx = (negX + X[j])*(negX + X[j])) > best) {
									++j;
									if((dx = (negX + X[j])*(negX + X[j])) > best) {
										break step;
									}
								}
							}
						}
					}
					
					int dist = dx + (negY + Y[j])*(negY + Y[j]);
					
					if(dist <= best) {
						// Tested before bestI is updated, so the current point is never chosen.
						if(j == cur) {
							travel[n-cur] = I[bestI];
							--cur;
							
							// Swapping the chosen point into slot cur makes it current and keeps
							// 0..cur-1 unvisited.
							int t = X[cur];
							X[cur] = X[bestI];
							X[bestI] = t;
							
							t = Y[cur];
							Y[cur] = Y[bestI];
							Y[bestI] = t;
							
							t = I[cur];
							I[cur] = I[bestI];
							I[bestI] = t;
							
							break;
						}
						
						bestI = j;
						best = dist;
					}
				}
				++j;
			}
		}
	}
}
