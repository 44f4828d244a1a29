/*
 * Routes each command to the CommandInterceptor first, and only a command that is not intercepted
 * runs as a DispatchTask. The serial executor runs tasks one at a time in submission order; the
 * parallel executor is a shared pool. On the worker thread, handlers are tried in list order until
 * one reports the command handled. setInterceptor and setHandlers must be called before any
 * command executes.
 */
package app.dispatch;

import android.os.AsyncTask;

import app.intercept.CommandInterceptor;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CommandDispatcher {

    private static CommandDispatcher instance;

    private static ExecutorService serialExecutor = Executors.newSingleThreadExecutor();
    /**
     * Five core threads with an unbounded queue: further commands wait in the queue, and the pool
     * does not grow past five because the queue never rejects a task.
     */
    private static ExecutorService parallelExecutor = new ThreadPoolExecutor(
            5, 10, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    private List<CommandHandler> handlers;

    private CommandInterceptor interceptor;

    /**
     * Default text that ResponseCallback uses when an ApiError has no message.
     */
    private String errorMessage = "An error has occurred. Please try again";

    public static CommandDispatcher getInstance() {
        if (instance == null) {
            instance = new CommandDispatcher();
        }
        return instance;
    }

    public void executeSerial(Command command) {
        // A true result drops the command; no callback is made here.
        if(!interceptor.intercept(command)){
            // Commands run one at a time on the single-thread executor
            new DispatchTask(this).executeOnExecutor( serialExecutor, command );
        }
    }

    public void executeParallel(Command command) {
        if(!interceptor.intercept(command)){
            // Commands run side by side on the thread pool
            new DispatchTask(this).executeOnExecutor( parallelExecutor, command );
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setHandlers(List<CommandHandler> handlers) {
        this.handlers = handlers;
    }

    public void setInterceptor(CommandInterceptor interceptor){
        this.interceptor = interceptor;
    }

    private static class DispatchTask extends AsyncTask<Command, Void, Void> {

        private WeakReference<CommandDispatcher> dispatcherRef;

        DispatchTask(CommandDispatcher dispatcher) {
            this.dispatcherRef = new WeakReference<>(dispatcher);
        }

        @Override
        protected Void doInBackground(Command... commands) {

            CommandDispatcher dispatcher = dispatcherRef.get();
            boolean handled = false;
            // Stops at the first handler returning true, such as MemoryCache on a cache hit; if
            // none returns true, the loop ends with no callback made.
            for (int i=0; (i < dispatcher.handlers.size() && !handled); i++) {
                // Only the first argument is dispatched; each task is started with a single
                // command.
                handled = dispatcher.handlers.get(i).handle(commands[0]);
            }
            return null;
        }
    }
}
