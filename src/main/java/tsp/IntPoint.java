package tsp;

/**
 * Mutable point with int coordinates; fields are package-private and start at zero.
 */
final class IntPoint {
	int x;
	int y;
}
