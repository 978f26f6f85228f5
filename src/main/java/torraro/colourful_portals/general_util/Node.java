package torraro.colourful_portals.general_util;

/**
 * One link of a LinkedList: its value and the node after it, null at the end.
 */
public class Node<T> {
    private final T value;
    Node<T> next;

    Node(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public Node<T> getNext() {
        return next;
    }
}
