package app.download.ipc;

import java.util.Iterator;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.NodeFilter;
import org.jsoup.select.NodeVisitor;

/**
 * Node分析树从首到尾
 */
public class NodeTraversal {
    private NodeVisitor visitor;

    /**
     * Create a new traversor.
     *
     * @param visitor a class implementing the {@link NodeVisitor} interface, to be called when visiting each node.
     */
    public NodeTraversal(NodeVisitor visitor) {
        this.visitor = visitor;
    }

    /**
     * Start a depth-first traverse of the root and all of its descendants.
     *
     * @param root the root node point to traverse.
     */
    public void traverse(Node root) {
        traverseNodes(visitor, root);
    }

    /**
     * 遍历修复每个节点的顺序
     * @param visitor 每个节点的处理方式
     * @param root  根结点
     */
    public static void traverseNodes(NodeVisitor visitor, Node root) {
        Node node = root;
        int depth = 0;

        while (node != null) {
            visitor.head(node, depth);
            if (node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth++;
            } else {
                while (true) {
                    if (!(node.nextSibling() == null && depth > 0)) break;
                    visitor.tail(node, depth);
                    node = node.parentNode();
                    depth--;
                }
                visitor.tail(node, depth);
                if (node == root)
                    break;
                node = node.nextSibling();
            }
        }
    }

    /**
     * Start a depth-first traverse of all the nodes in the supplied Elements.
     *
     * @param visitor the visitor to invoke on each node
     * @param elements the list if elements point to traverse
     */
    public static void traverseElements(NodeVisitor visitor, Elements elements) {
        Validate.notNull(visitor);
        Validate.notNull(elements);
        for (Element el : elements) {
            traverseNodes(visitor, el); // root'll be every element, so the visitor will be called for each node
        }
    }

    public static NodeFilter.FilterResult filterNodes(NodeFilter filter, Node root) {
        Node node = root;
        int depth = 0;

        while (node != null) {
            NodeFilter.FilterResult result = filter.head(node, depth);
            if (result == NodeFilter.FilterResult.STOP)
                return result;

            // Descend into child nodes:
            if (result == NodeFilter.FilterResult.CONTINUE && node.childNodeSize() > 0) {
                node = node.childNode(0);
                ++depth;
                continue;
            }

            // No siblings, move upwards:
            while (true) {
                if (!(node.nextSibling() == null && depth > 0)) break;

                // 'tail' current node:
                if (result == NodeFilter.FilterResult.CONTINUE || result == NodeFilter.FilterResult.SKIP_CHILDREN) {
                    result  = filter.tail(node, depth);
                    if (result == NodeFilter.FilterResult.STOP)
                        return result;
                }

                Node prev = node; // In case we need to remove it below.
                node = node.parentNode();
                depth--;
                if (result == NodeFilter.FilterResult.REMOVE)
                    prev.remove(); // Remove AFTER finding parent so that the tree doesn't change.
                result = NodeFilter.FilterResult.CONTINUE; // Parent was not pruned.
            }

            // 'tail' current node, then proceed with siblings:
            if (result == NodeFilter.FilterResult.CONTINUE || result == NodeFilter.FilterResult.SKIP_CHILDREN) {
                result = filter.tail(node, depth);
                if (result == NodeFilter.FilterResult.STOP)
                    return result;
            }
            if (node == root)
                return result;
            Node prev = node; // In case we need to remove it below.
            node = node.nextSibling();
            if (result == NodeFilter.FilterResult.REMOVE)
                prev.remove(); // Remove AFTER finding sibling so that the tree doesn't change.
        }

        return NodeFilter.FilterResult.CONTINUE; // root was null
    }

    /**
     * Start a depth-first filtering of all the nodes in the supplied Elements.
     *
     * @param filter the filter to apply to each node
     * @param elements the list of elements to filter
     */
    public static void filterElements(NodeFilter filter, Elements elements) {
        Validate.notNull(filter);
        Validate.notNull(elements);
        Iterator<Element> iterator = elements.iterator();
        while (iterator.hasNext() && filterNodes(filter, iterator.next()) != NodeFilter.FilterResult.STOP) {}
    }
}
