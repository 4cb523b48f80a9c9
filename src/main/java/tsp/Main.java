package tsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * Start: reads x y pairs from standard input and prints the tour of the solver named by args[0].
 */
class Main {
	public static void main(String[] args) {
		TSP solver = args.length > 0 ? solver(args[0]) : null;
		if (solver == null)
			fail("usage: java -cp target/classes tsp.Main TSP101..TSP177 < points.txt");

		Scanner in = new Scanner(System.in).useLocale(Locale.ROOT);
		List<TSPPoint> list = new ArrayList<TSPPoint>();
		while (in.hasNext()) {
			TSPPoint p = new TSPPoint();
			p.x = in.nextDouble();
			p.y = in.nextDouble();
			list.add(p);
		}
		// The solvers need at least one point.
		if (list.isEmpty())
			fail("no points on standard input");

		TSPPoint points[] = list.toArray(new TSPPoint[0]);
		int result[] = new int[points.length];
		solver.salesman(points, result);
		for (int i = 0; i < result.length; i++)
			System.out.println(result[i]);
	}

	/**
	 * The solver class of this package with that name, or null if there is none.
	 */
	static TSP solver(String name) {
		try {
			return (TSP)Class.forName("tsp." + name).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			return null;
		}
	}

	private static void fail(String message) {
		System.err.println(message);
		System.exit(2);
	}
}
