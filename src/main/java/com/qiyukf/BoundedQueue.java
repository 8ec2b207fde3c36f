/*
 * A first-in, first-out queue on a singly linked list that holds at most capacity items. Once it
 * is full, each push drops the oldest item before adding the new one. head is the next item to
 * pop, tail is the last one added, and size drives both the full check and the empty check.
 */
package com.qiyukf;

import java.util.ArrayList;
import java.util.List;

public class BoundedQueue<T> {
    private int size = 0;
    private final int capacity;
    private Node head;
    private Node tail;

    public class Node {
        public T value;
        public Node next;
    }

    public BoundedQueue(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("capacity invalid");
        }
        this.capacity = capacity;
    }

    /**
     * When the queue is empty, the new node becomes both head and tail. pop never resets tail, so
     * this branch is what repairs tail after the queue drains.
     */
    private void append(T value) {
        if (size == 0) {
            Node n = new Node();
            n.value = value;

            head = n;
            tail = n;
            size++;
        } else if (size > 0) {
            Node n = new Node();
            n.value = value;

            tail.next = n;
            tail = n;
            size++;
        }
    }

    /**
     * Example with capacity 2: pushing a, b, then c pops a, which leaves [b, c].
     */
    public void push(T value) {
        if (size == capacity) {
            pop();
            append(value);
        } else {
            append(value);
        }
    }

    public T pop() {
        T value;

        // An empty queue throws here instead of returning null, and clear relies on size to stop
        // before this happens.
        if (size == 0) {
            throw new ArrayIndexOutOfBoundsException();
        }

        Node node = head;
        head = node.next;
        value = node.value;
        size--;

        return value;
    }

    public List<T> toList() {
        List<T> result = new ArrayList<T>(size);
        for (Node node = head; node != null; node = node.next) {
            result.add(node.value);
        }
        return result;
    }

    public void clear() {
        while (size != 0) {
            pop();
        }
    }
}
