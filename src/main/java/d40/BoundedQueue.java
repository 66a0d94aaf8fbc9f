/*
 * Keeps a first-in-first-out queue of at most capacity items: add evicts from the head until there
 * is room and hands each evicted item to the optional listener, while poll, peek and drain read
 * from the head.
 */
package d40;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {
    public Deque<T> items = new LinkedList<>();
    public int capacity;
    public Listener<T> listener;

    public BoundedQueue(int capacity) {
        // A capacity of zero or less leaves capacity at 0, so each add evicts everything already
        // queued and the queue holds at most one item.
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity, Listener<T> listener) {
        this(capacity);
        if (listener != null) {
            this.listener = listener;
        }
    }

    public T poll() {
        return this.items.pollFirst();
    }

    public T peek() {
        return this.items.peek();
    }

    public T peekLast() {
        return this.items.peekLast();
    }

    public List<T> drain() {
        List<T> out = new ArrayList<>(this.items.size());
        while (this.items.peek() != null) {
            out.add(this.items.poll());
        }
        return out;
    }

    public void add(T item) {
        if (item != null) {
            // A loop rather than a single check, so lowering the public capacity field shrinks the
            // queue on the next add.
            while (!this.items.isEmpty() && this.items.size() >= this.capacity) {
                T removed = this.items.poll();
                if (this.listener != null) {
                    this.listener.onEvicted(removed);
                }
            }
            this.items.add(item);
        }
    }

    public int size() {
        return this.items.size();
    }

    public void clear() {
        this.items.clear();
    }

    public List<T> toList() {
        return new ArrayList<>(this.items);
    }

    public interface Listener<T> {
        void onEvicted(T item);
    }
}
