/*
 * Plain mutable holder for three int values, with no behaviour.
 */
package tsp;

final class IntTriple {
	int first;
	int second;
	int third;
}
