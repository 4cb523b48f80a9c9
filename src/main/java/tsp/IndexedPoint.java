/*
 * A TSPPoint that also carries an int index field.
 */
package tsp;

final class IndexedPoint extends TSPPoint {
	int index;
}
