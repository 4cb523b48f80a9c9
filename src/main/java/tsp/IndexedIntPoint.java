package tsp;

/**
 * Mutable point with int coordinates and an int index; fields start at zero.
 */
final class IndexedIntPoint {
	int x;
	int y;
	int index;
}
