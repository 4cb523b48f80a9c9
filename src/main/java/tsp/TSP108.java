/*
 * Builds a greedy nearest-neighbour tour from the last point over parallel int arrays scaled by
 * ten, ranking candidates by the sum of absolute x and y differences; next is the current slot and
 * end of the unvisited range, node the best candidate.
 */
package tsp;

class TSP108 implements TSP {

	// 距離を2乗の和ではなく、差の絶対値の和で比べる。
	public void salesman(TSPPoint points[], int result[]) {
		int node;
		int length = points.length;
		node = length - 1;

		int min;
		int next = node;

		int[] points2x = new int[length];
		int[] points2y = new int[length];
		int[] points2index = new int[length];

		for (int i = 0; i < length; i++) {
			// 小数点以下も使っているようなので 10倍して int にする。
			points2x[i] = (int)(points[i].x * 10);
			points2y[i] = (int)(points[i].y * 10);
			points2index[i] = i;
		}

		result[0] = next;

		while (next > 0) {
			min = Integer.MAX_VALUE;
			int px1 = points2x[next];
			int py1 = points2y[next];
			int score;
			int tmp;

			for(int i=0; ; i++) {
				if ((score = px1 - points2x[i]) < 0)
					score = -score;

				if (score <= min)
					if ((score += py1 - points2y[i] < 0 ? -(py1 - points2y[i]) : py1 - points2y[i]) <= min) {
						if (i == next) {
							result[length - next] = points2index[node];
							next--;
							tmp = points2x[next];
							points2x[next] = points2x[node];
							points2x[node] = tmp;
							tmp = points2y[next];
							points2y[next] = points2y[node];
							points2y[node] = tmp;
							tmp = points2index[next];
							points2index[next] = points2index[node];
							points2index[node] = tmp;
							node = next;
							break;
						}
						else {
							min = score;
							node = i;
						}
					}
			}
		}
	}
}
