/*
 * Builds the same greedy nearest-neighbour tour from the last point, but first copies every
 * coordinate into an int grid scaled by ten, so all distance comparisons use integer arithmetic.
 */
package tsp;

class TSP103 implements TSP {

	// 座標をintで持つようにする。
	public void salesman(TSPPoint points[], int result[]) {
		int score;
		int min;
		int node;
		int next;

		boolean[] flag = new boolean[points.length];

		next = 0;
		node = points.length - 1;

		if (node < 0)
			return;

		flag[node] = true;
		result[0] = node;

		IntPoint pointsi[] = new IntPoint[points.length];

		for (int i = 0; i < points.length; i++) {
			pointsi[i] = new IntPoint();  // new
			// 小数点以下も使っているようなので 10倍して int にする。
			pointsi[i].x = (int)(points[i].x * 10);
			// Truncation can put nearby points on one grid value, e.g. x 3.47 and 3.41 both become
			// 34.
			pointsi[i].y = (int)(points[i].y * 10);
		}

		for (int n = 1; n < points.length; n++) {
			min = Integer.MAX_VALUE;

			int px1 = pointsi[node].x;
			int py1 = pointsi[node].y;
			int px2;
			int py2;

			for (int i = 0; i < points.length; i++)
				if (!flag[i]) {
					// The strict < keeps the lowest index among equally close points.
					score = (px2 = px1 - pointsi[i].x) * px2;
					if (score < min) {
						py2 = py1 - pointsi[i].y;
						if ((score += py2 * py2) < min) {
							min = score;
							next = i;
						}
					}
				}

			result[n] = next;
			flag[next] = true;
			node = next;
		}
	}
}
