/*
 * Builds the greedy nearest-neighbour tour on int arrays scaled by ten, checking squared x gaps
 * four slots at a time plus a fifth held directly in score; slots 0..next-1 are unvisited, slot
 * next is the current point and node the best candidate so far.
 */
package tsp;

class TSP113 implements TSP {

	// 内側のループを 5 つずつ展開し、最初に min 以下になったものについて y を調べる。
	// 配列は読み過ぎても範囲外にならないよう 5 要素余分に確保する。

	// 間接参照を減らす

	public void salesman(TSPPoint points[], int result[]) {
		int node;
		int length = points.length;
		node = length - 1;

		int min;
		int next = node;

		int[] points2x = new int[length+5];
		int[] points2y = new int[length+5];
		int[] points2index = new int[length+5];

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
			int score0, score1, score2, score3, score;
			int i=0;
			int dx;

			while(true) {
				dx = px1-points2x[i];
				score0 = dx * dx;
				i++;
				dx = px1-points2x[i];
				score1 = dx * dx;
				i++;
				dx = px1-points2x[i];
				score2 = dx * dx;
				i++;
				dx = px1-points2x[i];
				score3 = dx * dx;
				i++;
				dx = px1-points2x[i];
				score = dx * dx;
				if (score0 <= min) {
					i-=4;
					score = score0;
				} else if (score1 <= min) {
					i-=3;
					score = score1;
				} else if (score2 <= min) {
					i-=2;
					score = score2;
				} else if (score3 <= min) {
					i--;
					score = score3;
				} else if (score > min) {
					i++;
					continue;
				}
				int dy = py1-points2y[i];
				if ((score += dy*dy) <= min) {
					if (i == next) {
						result[length - next] = points2index[node];
						next--;
						// px1, py1 and i serve as swap temporaries; this only works because break
						// follows and all three are redeclared at the top of the next pass.
						px1 = points2x[next];
						points2x[next] = points2x[node];
						points2x[node] = px1;
						py1 = points2y[next];
						points2y[next] = points2y[node];
						points2y[node] = py1;
						i = points2index[next];
						points2index[next] = points2index[node];
						points2index[node] = i;
						node = next;
						break;
					}
					else {
						min = score;
						node = i;
					}
				}
				i++;
			}
		}
	}
}
