/*
 * Checks the listed solvers by name. tour builds points from flat x y pairs and runs the solver
 * that Main.solver loads, and each expected tour starts at the last point.
 */
package tsp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class SolverTest {
	static String[] solvers() {
		return new String[] { "TSP101", "TSP102", "TSP103", "TSP104", "TSP105", "TSP106", "TSP107",
			"TSP108", "TSP109", "TSP110", "TSP111", "TSP112", "TSP113", "TSP114", "TSP115",
			"TSP117", "TSP120", "TSP170", "TSP177" };
	}

	/**
	 * Pairs are read in order; an odd trailing value is dropped by the halving.
	 */
	static int[] tour(String solver, double... xy) {
		TSPPoint points[] = new TSPPoint[xy.length / 2];
		for (int i = 0; i < points.length; i++) {
			points[i] = new TSPPoint();
			points[i].x = xy[2 * i];
			points[i].y = xy[2 * i + 1];
		}
		int result[] = new int[points.length];
		// An unknown name makes Main.solver return null, so this line throws.
		Main.solver(solver).salesman(points, result);
		return result;
	}

	// Every rule has one nearest point at each step; from the start, the nearest is point 3,
	// the one before the start.
	@ParameterizedTest
	@MethodSource("solvers")
	void nearestNeighbourTour(String solver) {
		// From point 4 at (0,0), point 3 is 1 away; from point 3, point 1 is √5 away against √29
		// for point 0; from point 1, point 0 is √10 away against √98 for point 2.
		assertArrayEquals(new int[] { 4, 3, 1, 0, 2 }, tour(solver, 6, 2, 3, 1, 10, 8, 1, 0, 0, 0));
	}

	@Test
	void tsp108GoesByManhattanDistance() {
		// From (0,0), point 1 at (0,5) is 5 away by both measures, while point 0 at (3,3) is 6 by
		// Manhattan but about 4.24 by Euclid, so the two solvers pick different points.
		assertArrayEquals(new int[] { 2, 1, 0 }, tour("TSP108", 3, 3, 0, 5, 0, 0));
		assertArrayEquals(new int[] { 2, 0, 1 }, tour("TSP117", 3, 3, 0, 5, 0, 0));
	}

	@ParameterizedTest
	@MethodSource("solvers")
	void duplicatePointsAreEachVisitedOnce(String solver) {
		int result[] = tour(solver, 1, 1, 0, 0, 1, 1, 0, 0, 2.5, 2.5, 0, 0);
		// The tour must start at index 5, and after sorting, the result must hold each index
		// exactly once.
		assertArrayEquals(new int[] { 5 }, Arrays.copyOf(result, 1));
		Arrays.sort(result);
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5 }, result);
	}

	@ParameterizedTest
	@MethodSource("solvers")
	void onePoint(String solver) {
		assertArrayEquals(new int[] { 0 }, tour(solver, 7, 3));
	}

	// Above the points where TSP170 and TSP177 split their search.
	@Test
	void parallelSolversMatchSingleThreaded() {
		// The fixed seed makes all 12,000 points, and so the expected tour, the same on every run.
		Random random = new Random(42);
		double xy[] = new double[2 * 12_000];
		for (int i = 0; i < xy.length; i++)
			xy[i] = random.nextDouble() * 1000;
		int expected[] = tour("TSP117", xy);
		assertArrayEquals(expected, tour("TSP170", xy));
		assertArrayEquals(expected, tour("TSP177", xy));
	}
}
