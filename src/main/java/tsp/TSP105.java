/*
 * Builds the greedy nearest-neighbour tour from the last point using an int copy of the points
 * scaled by ten, with visited points swapped behind an unvisited prefix 0..length-1 so the scans
 * shrink each pass.
 */
package tsp;

class TSP105 implements TSP {

	// Class の座標を int にする。
	public void salesman(TSPPoint points[], int result[]) {
		int score;
		int min;
		int node;
		int next;

		next = 0;

		int length = points.length - 1;

		IndexedIntPoint points2[] = new IndexedIntPoint[points.length];

		for (int i = 0; i < points.length; i++) {
			points2[i] = new IndexedIntPoint();       // new
			// 小数点以下も使っているようなので 10倍して int にする。
			points2[i].x = (int)(points[i].x * 10);
			points2[i].y = (int)(points[i].y * 10);
			points2[i].index = i;
		}

		node = length;
		result[0] = node;

		while (length > 0) {
			min = Integer.MAX_VALUE;

			// 未到達の頂点は points2 の 0 から length-1 に、現在の頂点は length にある
			int px1 = points2[node].x;
			int py1 = points2[node].y;
			int px2;
			int py2;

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

			result[points.length - length] = points2[next].index;
			length--;
			IndexedIntPoint swapPoint = points2[length];
			// After the decrement, slot length takes the chosen point, which both removes it from
			// the scanned range and makes it the current point for the next pass.
			points2[length] = points2[next];
			points2[next] = swapPoint;
			node = length;
		}
	}
}
