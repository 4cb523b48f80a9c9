package tsp;

class TSP101 implements TSP {

	// 初め見たままの実装。
	public void salesman(TSPPoint points[], int result[]) {

		double score; // スコア（距離）
		double min;   // 次に選ばれる都市とのスコア
		int node;  // 現在の都市
		int next;  // 次の都市

		// flag[i] becomes true once city i has been written to result.
		boolean[] flag = new boolean[points.length];

		next = 0;
		// The tour starts from the last city. With no cities node is -1 and nothing is written.
		node = points.length - 1;

		// 終了条件
		if (node < 0)
			return;

		flag[node] = true;
		result[0] = node;

		// 都市の数だけループ
		for (int n = 1; n < points.length; n++) {

			// とりあえず MAX に設定しておいて、小さい値と入れ替えていく
			min = Float.MAX_VALUE;

			// 都市を調べる
			for (int i = 0; i < points.length; i++)
				if (!flag[i]) {
					// node の座標
					double x1 = points[node].x;
					double y1 = points[node].y;
					// 比較対象の座標
					double x2 = points[i].x;
					double y2 = points[i].y;

					// スコアの計算
					score = (x1 - x2) * (x1 - x2)
					      + (y1 - y2) * (y1 - y2);

					// Strict < keeps the lowest index among equally near cities. Squared distance
					// orders cities the same as true distance, so no sqrt is needed.
					if (score < min) {
						min = score;         // min の更新
						next = i;            // next の更新
					}
				}

			result[n] = next;        // 結果の格納
			flag[next] = true;       // フラグを立てる

			// 処理が終わった都市をセットする変数 next と入れ替える
			node = next;
		}
	}
}
