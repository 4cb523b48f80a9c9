/*
 * Builds the greedy nearest-neighbour tour on int arrays scaled by ten, taking squared x gaps for
 * five slots at a time; slots 0..next-1 are unvisited, slot next is the current point, and node
 * tracks the best candidate.
 */
package tsp;

class TSP111 implements TSP {

	// 内側のループを 5 つずつ展開し、最初に min 以下になったものについて y を調べる。
	// 配列は読み過ぎても範囲外にならないよう 5 要素余分に確保する。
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
			int score0, score1, score2, score3, score4, score;
			int tmp;

			int i=0;
			while(true) {
				score0 = (px1-points2x[i])*(px1-points2x[i]);
				i++;
				score1 = (px1-points2x[i])*(px1-points2x[i]);
				i++;
				score2 = (px1-points2x[i])*(px1-points2x[i]);
				i++;
				score3 = (px1-points2x[i])*(px1-points2x[i]);
				i++;
				score4 = (px1-points2x[i])*(px1-points2x[i]);
				// The first of the five within min is examined with y; since slot next has an x
				// gap of 0, a block containing it always stops at or before it, so padding past
				// length is read only for x.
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
				} else if (score4 <= min)
					score = score4;
				else
				{
					i++;
					continue;
				}
				if ((score += (py1-points2y[i])*(py1-points2y[i])) <= min) {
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
				// Resumes just after the examined slot: a block starting at 0 whose slot 2 was
				// taken restarts at 3, recomputing slots 3 and 4.
				i++;
			}
		}
	}
}
