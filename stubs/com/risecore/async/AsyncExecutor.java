// Stand-in: the SelsaTec SDK core library.
package com.risecore.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {
    private final ExecutorService pool;

    public AsyncExecutor(int threads) { pool = Executors.newFixedThreadPool(threads); }
    public void execute(Runnable task) { pool.execute(task); }
}
