/*
 * Plain mutable holder for two int values, with no behaviour.
 */
package tsp;

final class IntPair {
	int first;
	int second;
}
