/*
 * Builds the greedy nearest-neighbour tour over an int copy scaled by ten, keeping unvisited
 * points in 0..length-1 and the current point in slot length, which the unbounded inner scan uses
 * as its stop marker.
 */
package tsp;

class TSP106 implements TSP {

	// 現在の頂点を番兵にして、内側のループの終了判定を省く。
	public void salesman(TSPPoint points[], int result[]) {
		int node;
		int next = 0;
		int min;
		int length = points.length - 1;

		IndexedIntPoint points2[] = new IndexedIntPoint[points.length];
		for (int i = 0; i < points.length; i++) {
			points2[i] = new IndexedIntPoint();       // new
			points2[i].x = (int)(points[i].x * 10);
			points2[i].y = (int)(points[i].y * 10);
			points2[i].index = i;
		}

		node = length;
		result[0] = node;

		while (length > 0) {
			min = Integer.MAX_VALUE;
			int px1 = points2[node].x;
			int py1 = points2[node].y;
			int score;

			// points2[length] は現在の頂点（距離 0）なので、必ずそこでループを抜ける
			for(int i=0; ; i++) {
				score = (px1-points2[i].x)*(px1-points2[i].x);
				// <= lets the current point's distance 0 pass even when a point with the same
				// coordinates has set min to 0; it also makes the later of equally close points
				// win.
				if (score <= min) {
					score += (py1-points2[i].y)*(py1-points2[i].y);
					if (score <= min) {
						if (i == length) {
							result[points.length - length] = points2[next].index;
							length--;
							IndexedIntPoint swapPoint = points2[length];
							points2[length] = points2[next];
							points2[next] = swapPoint;
							node = length;
							break;
						}
						min = score;
						next = i;
					}
				}
			}
		}
	}
}
