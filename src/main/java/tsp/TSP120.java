/*
 * Builds a greedy nearest-neighbour tour that starts at the last point and keeps picking the
 * closest unvisited point by squared distance. The distance uses coordinates scaled by ten and
 * truncated to int, and indices are written into A in visiting order. A chosen point leaves the
 * live range when the last live slot is copied over it.
 */
package tsp;

// Greedy nearest-neighbour tour on flat int arrays, starting from the last point
class TSP120 implements TSP {
	public void salesman(TSPPoint[] P, int[] A) {
		int n = P.length;
		int m = n - 1;
		int[] I = new int[m];
		int[] X = new int[m];
		int[] Y = new int[m];
		int cur = 0;
		
		for(int i = 0; i < m; ++i) {
			I[i] = i;
			X[i] = (int)(10.0*P[i].x);
			Y[i] = (int)(10.0*P[i].y);
		}
		
		A[0] = m;
		m--;
		
		int sx = (int)(10.0*P[m+1].x);
		int sy = (int)(10.0*P[m+1].y);

		for(int t = 1; t < n; ++t) {
			int min = Integer.MAX_VALUE;
			
			for(int i = 0; i <= m; ++i) {
				int dx = sx - X[i];
				int d = dx*dx;
				if(min > d) {
					int dy = sy - Y[i];
					d += dy*dy;
					if(min > d) {
						min = d;
						cur = i;
					}
				}
			}
			
			sx = X[cur];
			sy = Y[cur];
			
			A[t] = I[cur];
			I[cur] = I[m];
			X[cur] = X[m];
			Y[cur] = Y[m];
			--m;
		}
	}
}
