package torraro.colourful_portals.general_util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * A linked list whose nodes can be looked up by value, so the element after a given one is found
 * without an index. A removed node keeps its next link, so iterating on past it works while the
 * list changes.
 */
public class LinkedList<T> implements Iterable<T> {
    private Node<T> first;
    private Node<T> last;

    public void add(T value) {
        Node<T> node = new Node<>(value);
        if (last == null) {
            first = node;
        } else {
            last.next = node;
        }
        last = node;
    }

    /**
     * Removes the first element equal to value and answers whether there was one.
     */
    public boolean remove(T value) {
        Node<T> previous = null;
        for (Node<T> node = first; node != null; previous = node, node = node.next) {
            if (Objects.equals(node.getValue(), value)) {
                if (previous == null) {
                    first = node.next;
                } else {
                    previous.next = node.next;
                }
                if (node == last) {
                    last = previous;
                }
                return true;
            }
        }
        return false;
    }

    public boolean contains(T value) {
        return getNodeOf(value) != null;
    }

    /**
     * @return the first node holding a value equal to the given one, or null
     */
    public Node<T> getNodeOf(T value) {
        for (Node<T> node = first; node != null; node = node.next) {
            if (Objects.equals(node.getValue(), value)) {
                return node;
            }
        }
        return null;
    }

    /**
     * @return the first value, or null when the list is empty
     */
    public T getFirst() {
        return first == null ? null : first.getValue();
    }

    /**
     * @return the last value, or null when the list is empty
     */
    public T getLast() {
        return last == null ? null : last.getValue();
    }

    public Stream<T> stream() {
        return StreamSupport.stream(spliterator(), false);
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<>() {
            private Node<T> next = first;

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public T next() {
                if (next == null) {
                    throw new NoSuchElementException();
                }
                T value = next.getValue();
                next = next.next;
                return value;
            }
        };
    }
}
