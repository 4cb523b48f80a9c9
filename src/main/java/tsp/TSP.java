package tsp;

/**
 * A solver: fills result with a tour over points, one point index per slot.
 */
interface TSP {
	void salesman(TSPPoint points[], int result[]);
}
