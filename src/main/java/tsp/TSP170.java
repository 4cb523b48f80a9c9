/*
 * Builds a greedy nearest-neighbour tour and uses a cached thread pool to search for each next
 * point. Coordinates are scaled to ints and kept in X and Y, with original indices in I. The
 * unvisited points fill slots [0, m) and the current point sits at slot m. findNearest splits the
 * live slots into chunks, each task returns the nearest slot in its chunk, and the closest of
 * those results wins. The winner is swapped into slot m-1 and becomes the next current point.
 */
package tsp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

// Greedy nearest-neighbour tour on flat int arrays, the search split over a thread pool
class TSP170 implements TSP {
	/**
	 * Returns the slot in [0, n) nearest to the centre stored at slot n, or -1 if this thread is
	 * interrupted while waiting. With fewer than 500 points, or when n/split is zero, a single
	 * task scans every slot.
	 */
	private int findNearest(ExecutorService pool, int n, int[] X, int[] Y, int split) {
		if(n < 500) {
			split = 1;
		}
		
		if(n/split == 0) {
			split = 1;
		}
		
		List<Callable<Integer>> tasks = new ArrayList<Callable<Integer>>();
		
		int chunk = n/split;
		
		int last = 0;
		
		int CX = X[n];
		int CY = Y[n];
		
		// Every chunk but the last has chunk slots, and the final task takes the remainder. For
		// example, n=10 and split=4 give chunk 2 and the ranges [0,2), [2,4), [4,6) and [6,10).
		for(; last < chunk*(split-1); last += chunk) {
			tasks.add(createTask(last, last + chunk, CX, CY, X, Y));
		}
		
		tasks.add(createTask(last, n, CX, CY, X, Y));
		
		try {
			int best = Integer.MAX_VALUE;
			int bestI = 0;
			
			// invokeAll waits for every task to finish. Because the test is >=, a tie goes to the
			// later chunk.
			for(Future<Integer> result : pool.invokeAll(tasks)) {
				int i = result.get();
				int dist = (CX - X[i])*(CX - X[i]) + (CY - Y[i])*(CY - Y[i]);
				
				if(best >= dist) {
					best = dist;
					bestI = i;
				}
			}
			
			return bestI;
		} catch (InterruptedException ie) {
			// Restores the interrupt flag for code further up the stack.
			Thread.currentThread().interrupt();
			return -1;
		} catch (ExecutionException ee) {
			throw new RuntimeException(ee);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Scans slots [from, to) and returns the one nearest to (CX, CY). Each task borrows only the
	 * last slot of its own range and restores it before returning, so the disjoint ranges never
	 * touch the same slot.
	 */
	private Callable<Integer> createTask(final int from, final int to, final int CX, final int CY, final int[] X, final int[] Y) {
		return new Callable<Integer>() {
			public Integer call() throws Exception {
				assert to > 0;
				
				int best = Integer.MAX_VALUE;
				
				int last = to-1;
				
				// The centre is put into the last slot as a sentinel that ends the scan.
				int lastX = X[last];
				int lastY = Y[last];
				
				X[last] = CX;
				Y[last] = CY;
				
				int bestI = last;
				int i = from;
				
				while(true) {
step:				{
						int dx;
						
						// Skip up to five points whose x-distance alone is already too large.
						if((dx = (CX - X[i])*(CX - X[i])) > best) {
							++i;
							if((dx = (CX - X[i])*(CX - X[i])) > best) {
								++i;
								if((dx = (CX - X[i])*(CX - X[i])) > best) {
									++i;
									if((dx = (CX - X[i])*(CX - X[i])) > best) {
										++i;
										if((dx = (CX - X[i])*(CX - X[i])) > best) {
											break step;
										}
									}
								}
							}
						}
						
						int dist = dx + (CY - Y[i])*(CY - Y[i]);
						
						if(dist <= best) {
							// Reaching the sentinel means every real slot before it has been
							// checked. The <= test also gives a tie to the later slot.
							if(i == last) {
								// Compare the point hidden by the sentinel.
								dist = (CX - lastX)*(CX - lastX) + (CY - lastY)*(CY - lastY);
								
								if(dist <= best) {
									bestI = last;
								}
								
								// Putting the saved values back leaves X and Y as they were before
								// the task ran.
								X[last] = lastX;
								Y[last] = lastY;
								
								return Integer.valueOf(bestI);
							}
							
							bestI = i;
							best = dist;
						}
					}
					++i;
				}
			}
		};
	}
	
	public void salesman(TSPPoint[] P, int[] A) {
		int n = P.length, m = n - 1;
		int[] X = new int[n+5];
		int[] Y = new int[X.length];
		int[] I = new int[X.length];
		int cores = Runtime.getRuntime().availableProcessors();
		ExecutorService pool = Executors.newCachedThreadPool();

		// Scaling by ten and truncating turns, for example, x=1.27 into 12.
		for(int i = 0; i < n; ++i) {
			X[i] = (int)(10.0*P[i].x);
			Y[i] = (int)(10.0*P[i].y);
			I[i] = i;
		}
		
		// The tour starts at the last point, which stays at slot m as the search centre.
		A[0] = m;
		
		while(m > 0) {
			int best = findNearest(pool, m, X, Y, cores);

			assert 0 <= best && best < m;
			// Tour positions 1 to n-1 are filled in order. For example, with n=5 the first write
			// is to A[1] while m=4.
			A[n-m] = I[best];
			--m;
			
			// Swapping the chosen point into slot m makes it the next centre and removes it from
			// the live range [0, m).
			int t = X[m];
			X[m] = X[best];
			X[best] = t;
			
			t = Y[m];
			Y[m] = Y[best];
			Y[best] = t;
			
			t = I[m];
			I[m] = I[best];
			I[best] = t;
		}
		
		pool.shutdown();
	}
}
