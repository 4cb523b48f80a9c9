/*
 * Builds the greedy nearest-neighbour tour from the last point on a working copy in which visited
 * points are swapped to the tail, so each inner scan covers only the unvisited prefix; each copy
 * keeps its original index for writing result.
 */
package tsp;

class TSP104 implements TSP {

	// 到達済み頂点の処理
	public void salesman(TSPPoint points[], int result[]) {
		double score;
		double min;
		int node;
		int next;

		next = 0;

		// 到達済み頂点をリストから削除する。
		int length = points.length - 1;

		IndexedPoint points2[] = new IndexedPoint[points.length];

		for (int i = 0; i < points.length; i++) {
			points2[i] = new IndexedPoint();       // new
			points2[i].x = points[i].x;
			points2[i].y = points[i].y;
			points2[i].index = i;
		}

		node = length;
		result[0] = node;

		// 二回目からのループは減っていく。
		while (length > 0) {

			min = Float.MAX_VALUE;

			// 未到達の頂点は points2 の 0 から length-1 に、現在の頂点は length にある
			double px1 = points2[node].x;
			double py1 = points2[node].y;
			double px2;
			double py2;

			for (int i = 0; i < length; i++) {   // 到達済の頂点がリストにない
				score = (px2 = px1 - points2[i].x) * px2;
				if (score < min) {
					py2 = py1 - points2[i].y;
					if ((score += py2 * py2) < min) {
						min = score;
						next = i;
					}
				}
			}

			// With 4 points the first pass has length 3 and fills result[1]; the last has length 1
			// and fills result[3].
			result[points.length - length] = points2[next].index;
			length--;
			IndexedPoint swapPoint = points2[length];
			points2[length] = points2[next];
			points2[next] = swapPoint;
			node = length;
		}
	}
}
