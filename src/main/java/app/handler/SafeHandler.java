/*
 * Wraps an Android Handler so that posted runnables and the message callback are kept alive by
 * this object rather than by the Looper's message queue. Every post goes through wrapRunnable. It
 * links a TaskNode, which holds the runnable strongly, into a doubly linked chain behind the
 * sentinel queue node, and the node's RemovalRunnable is what gets posted. That wrapper refers to
 * both the node and the runnable only weakly. Running a wrapper unlinks its node, and the removal
 * methods both unlink nodes and cancel the matching wrappers in the Handler, all under one shared
 * lock. Plain messages bypass the chain and go to the callback, which the inner handler also holds
 * only weakly.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SafeHandler {
    /**
     * @see #lock
     * @see TaskNode
     */
    @VisibleForTesting
    public final TaskNode queue;
    /**
     * Held strongly here because WeakCallbackHandler keeps only a WeakReference to it. Once this
     * SafeHandler is unreachable, the callback can be collected and later messages are dropped.
     */
    public final Handler.Callback callback;
    public final WeakCallbackHandler handler;
    /**
     * Shared by the sentinel and by every node made in wrapRunnable, so all link changes are
     * serialized on one lock. It must be reentrant because findAndRemove and the removal loops
     * call remove() while already holding it.
     */
    public Lock lock = new ReentrantLock();

    /**
     * Messages are not tracked in the node chain; they go straight to the Handler and end up in
     * handleMessage.
     */
    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMills) {
        return this.handler.sendEmptyMessageDelayed(what, delayMills);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMills) {
        return this.handler.sendEmptyMessageAtTime(what, uptimeMills);
    }

    public final boolean sendMessage(Message msg) {
        return this.handler.sendMessage(msg);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMills) {
        return this.handler.sendMessageDelayed(msg, delayMills);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMills) {
        return this.handler.sendMessageAtTime(msg, uptimeMills);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return this.handler.sendMessageAtFrontOfQueue(msg);
    }

    public final void removeMessages(int what) {
        this.handler.removeMessages(what);
    }

    public final void removeMessages(int what, @Nullable Object object) {
        this.handler.removeMessages(what, object);
    }

    public final void removeCallbacksAndMessages(@Nullable Object token) {
        this.handler.removeCallbacksAndMessages(token);
        // Handler-side removal comes first. The chain is then walked from the newest node
        // (queue.prev) toward the oldest, unlinking each node whose token is the same object. A
        // null token unlinks every node, matching the Handler's own null-token rule.
        this.queue.lock.lock();
        try {
            TaskNode curr = this.queue.prev;
            while (curr != null) {
                // remove() clears prev, so the next older node must be read before unlinking;
                // otherwise the walk would stop after the first removal.
                TaskNode older = curr.prev;
                if (token == null || curr.token == token) curr.remove();
                curr = older;
            }
        } finally {
            this.queue.lock.unlock();
        }
    }

    public final boolean hasMessages(int what) {
        return this.handler.hasMessages(what);
    }

    public final boolean hasMessages(int what, @Nullable Object object) {
        return this.handler.hasMessages(what, object);
    }

    public final Looper getLooper() {
        return this.handler.getLooper();
    }

    public final boolean post(@NonNull Runnable r) {
        return this.handler.post(this.wrapRunnable(r));
    }

    public final boolean postAtTime(@NonNull Runnable r, long uptimeMills) {
        return this.handler.postAtTime(this.wrapRunnable(r), uptimeMills);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMills) {
        RemovalRunnable wrapped = this.wrapRunnable(r);
        // The node was just linked into the chain, so the weak reference still resolves. Storing
        // the token lets the token-based removal methods find this node by identity.
        TaskNode node = wrapped.nodeRef.get();
        if (node != null) node.token = token;
        return this.handler.postAtTime(wrapped, token, uptimeMills);
    }

    public final boolean postDelayed(Runnable r, long delayMills) {
        return this.handler.postDelayed(this.wrapRunnable(r), delayMills);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return this.handler.postAtFrontOfQueue(this.wrapRunnable(r));
    }

    /**
     * Links a new node just before the sentinel, making it the newest, and returns its handle. The
     * node stays in the chain until that handle runs or a removal call unlinks it.
     */
    public final RemovalRunnable wrapRunnable(@NonNull Runnable r) {
        Objects.requireNonNull(r, "Runnable can't be null");
        TaskNode node = new TaskNode(this.lock, r);
        this.queue.insertBefore(node);
        return node.handle;
    }

    /**
     * Only the newest node whose runnable is r (by identity) is unlinked, and only its wrapper is
     * cancelled. If r was posted twice, the earlier post still runs. When nothing matches, nothing
     * is cancelled.
     */
    public final void removeCallbacks(Runnable r) {
        RemovalRunnable crunnable = this.queue.findAndRemove(r);
        if (crunnable != null) this.handler.removeCallbacks(crunnable);
    }

    public final void removeCallbacks(Runnable r, Object token) {
        RemovalRunnable crunnable = null;
        this.queue.lock.lock();
        try {
            TaskNode curr = this.queue.prev;
            while (curr != null) {
                // A null token matches any node holding r; otherwise the token must be the same
                // object stored by postAtTime. As in removeCallbacks(r), the walk stops at the
                // newest match.
                if (curr.runnable == r && (token == null || curr.token == token)) {
                    crunnable = curr.remove();
                    break;
                }
                curr = curr.prev;
            }
        } finally {
            this.queue.lock.unlock();
        }
        if (crunnable != null) this.handler.removeCallbacks(crunnable, token);
    }

    public SafeHandler() {
        // The sentinel carries no runnable. New nodes are linked on its prev side, so queue.prev
        // is the newest pending node and following prev leads to older ones.
        this.queue = new TaskNode(this.lock, null);
        this.callback = null;
        this.handler = new WeakCallbackHandler();
    }

    public SafeHandler(@Nullable Handler.Callback callback) {
        this.queue = new TaskNode(this.lock, null);
        this.callback = callback;
        this.handler = new WeakCallbackHandler(new WeakReference<>(callback));
    }

    public SafeHandler(@NonNull Looper looper) {
        this.queue = new TaskNode(this.lock, null);
        this.callback = null;
        this.handler = new WeakCallbackHandler(looper);
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.queue = new TaskNode(this.lock, null);
        this.callback = callback;
        this.handler = new WeakCallbackHandler(looper, new WeakReference<>(callback));
    }

    /**
     * Forwards plain messages to a weakly held Handler.Callback. Posted runnables run through the
     * Message itself and never reach handleMessage.
     */
    public static class WeakCallbackHandler extends Handler {
        public final WeakReference<Callback> callbackRef;

        /**
         * Handler's no-argument constructor binds to the Looper of the thread that creates it.
         */
        public WeakCallbackHandler() {
            this.callbackRef = null;
        }

        public WeakCallbackHandler(WeakReference<Callback> callback) {
            this.callbackRef = callback;
        }

        public WeakCallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        public WeakCallbackHandler(Looper looper, WeakReference<Callback> callback) {
            super(looper);
            this.callbackRef = callback;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // With no callback, or after it has been collected, the message is discarded without
            // notice.
            if (callbackRef == null) return;
            Callback cb = callbackRef.get();
            if (cb == null) return;
            cb.handleMessage(msg);
        }
    }

    /**
     * Runnable wrapper for easy removal.
     */
    public static class RemovalRunnable implements Runnable {
        /**
         * Both references are weak, so a message waiting in the Looper does not keep the task
         * alive. They resolve only while the node is linked into a reachable chain, which holds
         * the runnable strongly.
         */
        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<TaskNode> nodeRef;

        public RemovalRunnable(WeakReference<Runnable> runnableRef, WeakReference<TaskNode> node) {
            this.runnableRef = runnableRef;
            this.nodeRef = node;
        }

        /**
         * If the represented task node is still reachable, it removes itself
         * from the queue first; then, if the wrapped runnable is still
         * reachable, it executes it.
         */
        @Override
        public void run() {
            Runnable r = this.runnableRef.get();
            TaskNode pde = this.nodeRef.get();
            // Unlinking before running means the node leaves the chain even if r throws. It also
            // means a removal call made from inside r no longer finds this node.
            if (pde != null) pde.remove();
            if (r != null) r.run();
        }
    }

    /**
     * A 'queue(-like) object' that holds each posted runnables in a loose,
     * bi-directional linked node, and return the removing 'wrapped handle'
     * they're supposed to be protected by.
     * <p>
     * Be sure the nodes be removed from the queue (except for head node) when
     * canceling or executing, otherwise it may have leaks.
     */
    public static class TaskNode {
        public TaskNode(@NonNull Lock lock, @NonNull Runnable r) {
            this.runnable = r;
            this.lock = lock;
            // Each node owns exactly one wrapper. That same object is posted and later passed to
            // Handler.removeCallbacks, which matches it by identity.
            this.handle = new RemovalRunnable(new WeakReference<>(r), new WeakReference<>(this));
        }

        /**
         * Splices node between this and its current prev; on the sentinel, that makes node the
         * newest entry. Example: with chain A <-> head, inserting B gives A <-> B <-> head.
         */
        public void insertBefore(@NonNull TaskNode node) {
            this.lock.lock();
            try {
                if (this.prev != null) this.prev.next = node;
                node.prev = this.prev;
                this.prev = node;
                node.next = this;
            } finally {
                this.lock.unlock();
            }
        }

        /**
         * Joins the two neighbours and clears both links. Calling it again on an unlinked node
         * changes nothing, and it still returns the handle so the caller can cancel it in the
         * Handler.
         */
        public RemovalRunnable remove() {
            this.lock.lock();
            try {
                if (this.next != null) this.next.prev = this.prev;
                if (this.prev != null) this.prev.next = this.next;
                this.next = this.prev = null;
            } finally {
                this.lock.unlock();
            }
            return this.handle;
        }

        /**
         * Searches from newest to oldest by identity, so when one runnable was posted twice the
         * later post is the one removed. Returns null when nothing matches.
         */
        public @Nullable RemovalRunnable findAndRemove(Runnable r) {
            this.lock.lock();
            try {
                TaskNode curr = this.prev;
                while (curr != null) {
                    if (curr.runnable == r) {
                        return curr.remove();
                    }
                    curr = curr.prev;
                }
            } finally {
                this.lock.unlock();
            }
            return null;
        }

        @Nullable
        public TaskNode next, prev;
        @NonNull
        public final Runnable runnable;
        @Nullable
        public Object token;
        @NonNull
        public Lock lock;
        @NonNull
        public final RemovalRunnable handle;
    }
}
