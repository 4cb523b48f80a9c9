/*
 * Builds a greedy nearest-neighbour tour with one fewer Worker thread than there are processors,
 * each worker fed through its own task queue. Every thread, the caller included, has a private
 * copy of the scaled coordinate arrays. For each step, findNearest hands chunks of the live slots
 * [0, m) to the workers, scans the last chunk itself, and then takes one result per worker and
 * keeps the closest. salesman swaps the chosen point into slot m of every copy so the copies stay
 * aligned. At the end, STOP tasks are queued to end the workers.
 */
package tsp;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

// Greedy nearest-neighbour tour on flat int arrays
// Each worker thread scans its own copy of the coordinate arrays
class TSP177 implements TSP {
	/**
	 * With fewer than 10,000 live points no worker is used, so the number of submits always
	 * matches the number of takes. Worker i scans with copy i while this thread uses copy split-1,
	 * so no two scans borrow a slot in the same array.
	 */
	private int findNearest(Worker[] pool, int n, int[][] X, int[][] Y, int split) {
		if(n < 10_000) {
			split = 1;
		}
		
		if(n/split == 0) {
			split = 1;
		}
		
		int chunk = n/split;
		
		int last = 0;
		
		int CX = X[0][n];
		int CY = Y[0][n];
		
		// Worker i gets the range [i*chunk, (i+1)*chunk).
		for(int i = 0; i < split-1; ++i) {
			Callable<Integer> task = createTask(last, last + chunk, CX, CY, X[i], Y[i]);
			pool[i].submit(task);
			last += chunk;
		}
		
		// The last chunk is scanned on this thread.
		Callable<Integer> task = createTask(last, n, CX, CY, X[split-1], Y[split-1]);
		
		int bestI = 0;
		
		try {
			// If the local task throws, bestI stays 0 and slot 0 becomes the starting candidate.
			bestI = task.call();
		} catch(Exception e) {}
		
		int best = (CX - X[0][bestI])*(CX - X[0][bestI]) + (CY - Y[0][bestI])*(CY - Y[0][bestI]);
		
		// take blocks until that worker has posted its result. Because the test is >=, a tie goes
		// to the later chunk.
		for(int i = 0; i < split-1; ++i) {
			int j = pool[i].take(); // result
			
			int dist = (CX - X[0][j])*(CX - X[0][j]) + (CY - Y[0][j])*(CY - Y[0][j]);
			
			if(best >= dist) {
				best = dist;
				bestI = j;
			}
		}
		
		return bestI;
	}
	
	/**
	 * Scans [from, to) with the centre written into the last slot as a sentinel, and returns the
	 * nearest slot after restoring the borrowed values.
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
							// checked, and ties go to the later slot.
							if(i == last) {
								// Compare the point hidden by the sentinel.
								dist = (CX - lastX)*(CX - lastX) + (CY - lastY)*(CY - lastY);
								
								if(dist <= best) {
									bestI = last;
								}
								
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
		int n = P.length;
		int m = n - 1;
		int[] I = new int[n+5];
		int cores = Runtime.getRuntime().availableProcessors();
		// One processor is left for this thread, so there are availableProcessors()-1 workers and
		// cores+1 coordinate copies. With one processor the pool is empty and every search runs
		// locally.
		Worker[] pool = new Worker[--cores];
		
		for(int i = 0; i < cores; ++i) {
			pool[i] = new Worker();
			new Thread(pool[i]).start();
		}
		
		int[][] X = new int[cores + 1][];
		int[][] Y = new int[X.length][];
		
		for(int c = 0; c <= cores; ++c) {
			X[c] = new int[n+5];
			Y[c] = new int[n+5];
			
			for(int i = 0; i < n; ++i) {
				X[c][i] = (int)(10.0*P[i].x);
				Y[c][i] = (int)(10.0*P[i].y);
				I[i] = i;
			}
		}
		
		A[0] = m;
		
		while(m > 0) {
			int best = findNearest(pool, m, X, Y, cores+1);
			
			assert 0 <= best && best < m;
			A[n-m] = I[best];
			--m;
			
			// keep every copy in the same order
			for(int c = 0; c <= cores; ++c) {
				int t = X[c][m];
				X[c][m] = X[c][best];
				X[c][best] = t;
				
				t = Y[c][m];
				Y[c][m] = Y[c][best];
				Y[c][best] = t;
			}
			
			int t = I[m];
			I[m] = I[best];
			I[best] = t;
		}
		
		stopWorkers(pool);
	}
	
	/**
	 * Runs submitted tasks one at a time on its own thread and posts each result, in order, to its
	 * results queue. A STOP task or an interrupt ends the loop.
	 */
	static final class Worker implements Runnable {
		private BlockingQueue<Callable<Integer>> tasks = new LinkedBlockingQueue<Callable<Integer>>();
		private BlockingQueue<Integer> results = new LinkedBlockingQueue<Integer>();
		
		/**
		 * STOP is compared by identity, so only this exact instance stops a worker. run never
		 * calls it.
		 */
		public static final Callable<Integer> STOP = new Callable() {
			public final Object call() throws Exception {
				return 0;
			}
		};
		
		public final void submit(Callable<Integer> job) {
			tasks.add(job);
		}
		
		/**
		 * Blocks for the next result and returns -1 if interrupted while waiting.
		 */
		public final int take() {
			try {
				return results.take();
			} catch(InterruptedException ie) {
				return -1;
			}
		}
		
		public final synchronized void run() {
			while(true) {
				Callable<Integer> task;
				try {
					task = tasks.take();
				} catch(InterruptedException ie) {
					break;
				}
				
				if(task == STOP)
					break;
				
				try {
					// If a task throws, the stack trace is printed and no result is posted.
					results.add(task.call());
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * STOP is queued behind any pending tasks, so each worker finishes those first. This method
	 * does not wait for the threads to end.
	 */
	private static void stopWorkers(Worker[] pool) {
		for(Worker w : pool) {
			w.submit(Worker.STOP);
		}
	}
}
