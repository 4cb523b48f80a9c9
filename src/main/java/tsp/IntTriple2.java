/*
 * Plain mutable holder for three int values, with no behaviour.
 */
package tsp;

final class IntTriple2 {
	int first;
	int second;
	int third;
}
