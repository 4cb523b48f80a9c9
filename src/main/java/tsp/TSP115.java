/*
 * Builds the greedy nearest-neighbour tour on float copies of the raw coordinates, with no scaling
 * or truncation, scanning squared x gaps five slots at a time; slots 0..next-1 are unvisited, slot
 * next is the current point and node holds the best candidate.
 */
package tsp;

class TSP115 implements TSP {

	// 型の見直し → float

	public void salesman(TSPPoint points[], int result[]) {
		int node;
		int length = points.length;
		node = length - 1;

		float min;
		int next = node;

		float[] points2x = new float[length+5];
		float[] points2y = new float[length+5];
		int[] points2index = new int[length+5];

		for (int i = 0; i < length; i++) {
			points2x[i] = (float)points[i].x;
			points2y[i] = (float)points[i].y;
			points2index[i] = i;
		}

		result[0] = next;

		while (next > 0) {
			// Integer.MAX_VALUE converts to the float 2147483648.
			min = Integer.MAX_VALUE;
			float px1 = points2x[next];
			float py1 = points2y[next];
			float score0, score1, score2, score3, score4, score;
			float dy;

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
				else  {
					i++;
					continue;
				}
				// !(score > min) matches score <= min for ordinary numbers and differs only when
				// score is NaN, where it accepts the slot.
				if (!((score += ((dy = py1-points2y[i])*dy)) > min)) {
					if (i == next) {
						result[length - next] = points2index[node];
						next--;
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
				// Resumes one slot after the examined one, so the rest of the block is recomputed.
				i++;
			}
		}
	}
}
