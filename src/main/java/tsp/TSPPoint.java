package tsp;

/**
 * Mutable point with double coordinates; fields are package-private and start at zero.
 */
class TSPPoint {
	double x;
	double y;
}
