/*
 * Builds a greedy nearest-neighbour tour: it starts at the last point, then on each pass appends
 * the closest unvisited point by squared distance, so result lists point indices in visit order.
 */
package tsp;

class TSP102 implements TSP {

	// ループの内側での変数の計算を省略する。
	public void salesman(TSPPoint points[], int result[]) {
		double score;
		double min;
		int node;
		int next;

		boolean[] flag = new boolean[points.length];

		next = 0;
		node = points.length - 1;

		if (node < 0)
			return;

		flag[node] = true;
		result[0] = node;

		for (int n = 1; n < points.length; n++) {
			min = Float.MAX_VALUE;

			// ループの外側に変数を追い出す。
			double px1 = points[node].x;
			double py1 = points[node].y;
			double px2;
			double py2;

			for (int i = 0; i < points.length; i++)
				if (!flag[i]) {
					score = (px2 = px1 - points[i].x) * px2; // x の差だけで先に打ち切り判定する
					if (score < min) {
						py2 = py1 - points[i].y;
						// The strict < keeps the lowest index among equally close points.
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
