package app.download.ipc;

import java.io.Reader;
import java.io.StringReader;
import java.util.List;

/**
 * Html解析的一个类，将html字符串放到文档Document中去
 */
public class HtmlParser {
    private static final int DEFAULT_TRACKING_LEVEL = 0;
    private TreeBuilder dialect;
    private ParseSettings settings;
    private int trackingLevel = DEFAULT_TRACKING_LEVEL;
    private TrackingConfig tracker;

    /**
     * Create a new Parser, using the specified TreeBuilder.
     * @param dialect TreeBuilder to use when parsing documents.
     */
    public HtmlParser(TreeBuilder dialect) {
        this.dialect = dialect;
        settings = dialect.defaultSettings();
    }

    /**
     * 使用给定的基本URI将HTML字符串解析为文档。
     * Parse the input HTML string into a Document. The supplied URL is used to resolve links.
     *
     * @param html HTML to parse
     *            解析的html
     * @param baseUri base URI of document (i.e. original fetch location), for resolving relative URLs.
     *                解析相对URL的文档(即原始获取位置)的基URI
     * @return parsed document
     *            解析的文档
     */
    public Document parse(String html, String baseUri) {
        tracker = isTracking() ? TrackingConfig.tracking(trackingLevel) : TrackingConfig.noTracking();
        return dialect.parse(new StringReader(html), baseUri, tracker, settings);
    }

    /**
     * 解析输入读取器到文档。
     * Parse the input Reader into a Document.
     *
     * @param inputHtml input HTML
     * @param baseUri base URI of document (i.e. original fetch location), for resolving relative URLs.
     *                   文档的基URI(即原始获取位置)，用于解析相对URL。
     * @return parsed Document
     *              解析文档
     */
    public Document parseReader(Reader inputHtml, String baseUri) {
        tracker = isTracking() ? TrackingConfig.tracking(trackingLevel) : TrackingConfig.noTracking();
        return dialect.parse(inputHtml, baseUri, tracker, settings);
    }

    /**
     * 获取解析树生成器创建<code> Document</code>。
     * Get the TreeBuilder currently in use.
     * @return current TreeBuilder.
     */
    public TreeBuilder getDialect() {
        return dialect;
    }

    /**
     * 更改此解析器的解析树生成器。
     * Update the TreeBuilder used by this parser.
     * @param dialect new TreeBuilder to use.
     　　　　　　　　　要使用的新的解析树生成器。
     * @return
     * this Parser, for chaining
     *此解析器，用于链接。
     */
    public HtmlParser setDialect(TreeBuilder dialect) {
        this.dialect = dialect;
        return this;
    }

    /**
     * 如果解析正在记录source源位置，则报告true
     * Check if parsing tracking is enabled.
     * @return current track state.
     */
    public boolean isTracking() {
        return trackingLevel > 0;
    }

    /**
     * 通过在分析过程中保存源位置来启用或禁用跟踪。默认关闭 NoTracking 禁用。
     * Enable or disable parse tracking. When enabled, this records the source location of parsed
     * elements and nodes. Default is off (NoTracking.)
     * 启用解析跟踪。启用后，这会记录源位置
     * 解析元素和节点。默认为off (NoTracking.)
     *
     * @param tracking tracking setting to use
     * @return this Parser, for chaining
     */
    public HtmlParser setTrackingLevel(int tracking) {
        this.trackingLevel = tracking;
        return this;
    }

    /**
     *
     * 获取最近一次解析记录的跟踪信息
     * @return tracked source position info, if enabled.
     *
     * 如果启用，跟踪源位置信息.
     */
    public List<ParseError> getNodes() {
        return tracker;
    }

    /**
     * 设置解析时使用的配置。
     * @param settings the Settings to use when parsing.
     * @return this Parser, for chaining
     */
    public HtmlParser setSettings(ParseSettings settings) {
        this.settings = settings;
        return this;
    }

    /**
     * 获取解析过程中使用的配置。
     * Get the current Settings in use.
     * @return the current settings in use.
     */
    public ParseSettings getSettings() {
        return settings;
    }

    // static parse functions below

    /**
     * 解析为一个文档
     * Parse HTML into a Document, using an HtmlTreeBuilder.
     * @param html HTML to parse解析的html
     * @param baseUri baseUri of document (i.e. original fetch location), for resolving relative URLs.用于解析相对URL的文档基URI(即原始获取位置)。
     *
     * @return parsed Document解析的文档
     */
    public static Document parseDocument(String html, String baseUri) {
        TreeBuilder treeBuilder = new HtmlTreeBuilder();
        return treeBuilder.parse(new StringReader(html), baseUri, TrackingConfig.noTracking(), treeBuilder.defaultSettings());
    }

    /**
     * 解析Html片段
     *（通过一个给定上下文）转换为一个节点列表。
     * Parse a fragment of HTML into a list of nodes. The context
     * element, if supplied, supplies parsing context.
     * @param fragmentHtml the fragment of HTML to parse
     * 需要解析的HTML的片段
     * @param context (optional) the element that this HTML fragment is being parsed for (i.e. for inner HTML). This
     *                holds the parser context from the fragment.
     *　　　（可选）正在解析此HTML片段的元素
     *(即用于内部HTML)。
     * @param baseUri base URI of document (i.e. original fetch location), for resolving relative URLs.
     *                   文档基URI(即原始获取位置)，用于解析相对URL。
     * @return list of nodes parsed from the input HTML.
     *   从输入的HTML解析的节点列表。
     */
    public static List<Node> parseFragment(String fragmentHtml, Element context, String baseUri) {
        HtmlTreeBuilder treeBuilder = new HtmlTreeBuilder();
        return treeBuilder.parseFragment(fragmentHtml, context, baseUri, TrackingConfig.noTracking(), treeBuilder.defaultSettings());
    }

    /**
     * Parse a fragment of HTML into a list of nodes. The context element, if supplied, supplies parsing context.
     *
     * @param fragmentHtml the fragment of HTML to parse
     * @param context (optional) the element that this HTML fragment is being parsed for (i.e. for inner HTML). This
     * holds the parser context from the fragment.
     * @param baseUri base URI of document (i.e. original fetch location), for resolving relative URLs.
     * @param tracking tracking config
     * @return list of nodes parsed from the input HTML.
     */
    public static List<Node> parseFragmentTracked(String fragmentHtml, Element context, String baseUri, TrackingConfig tracking) {
        HtmlTreeBuilder treeBuilder = new HtmlTreeBuilder();
        return treeBuilder.parseFragment(fragmentHtml, context, baseUri, tracking, treeBuilder.defaultSettings());
    }

    /**
     * Parse a fragment of XML into a list of nodes.
     *
     * @param fragmentXml the fragment of XML to parse
     * @param baseUri base URI of document (i.e. original fetch location), for resolving relative URLs.
     * @return list of nodes parsed from the input XML.
     */
    public static List<Node> parseXmlFragment(String fragmentXml, String baseUri) {
        XmlTreeBuilder treeBuilder = new XmlTreeBuilder();
        return treeBuilder.parseFragment(fragmentXml, baseUri, TrackingConfig.noTracking(), treeBuilder.defaultSettings());
    }

    /**
     * Parse a fragment of HTML into the {@code body} of a Document.
     *
     * @param bodyHtml fragment of HTML
     * @param baseUri base URI of document (i.e. original fetch location), for resolving relative URLs.
     *
     * @return Document, with empty head, and HTML parsed into body
     */
    public static Document parseBodyFragment(String bodyHtml, String baseUri) {
        Document doc = Document.createShell(baseUri);
        Element body = doc.body();
        List<Node> nodeList = parseFragment(bodyHtml, body, baseUri);
        Node[] nodes = nodeList.toArray(new Node[nodeList.size()]); // the node list gets modified when re-parented
        for (int i = nodes.length - 1; i > 0; i--) {
            nodes[i].remove();
        }
        for (Node node : nodes) {
            body.appendChild(node);
        }
        return doc;
    }

    /**
     * Utility method to unescape HTML entities from a string
     * @param string HTML escaped string
     * @param inAttribute if the string is to be escaped in strict mode (as attributes are)
     * @return an unescaped string
     */
    public static String render(String string, boolean inAttribute) {
        return new HtmlRenderer(
                new CharacterReader(string),
                TrackingConfig.noTracking()).render(inAttribute);
    }


    /**
     * 等同于 parseDocument。
     * @param html HTML to parse解析的html
     * @param baseUri base URI of document (i.e. original fetch location), for resolving relative URLs.用于解析相对URL的文档基URI(即原始获取位置)。
     *
     * @return parsed Document解析的文档
     */
    public static Document parseDocumentSimple(String html, String baseUri) {
        return parseDocument(html, baseUri);
    }

    /**
     * 创建默认的解析器。
     */
    public static HtmlParser createDefaultParser() {
        return new HtmlParser(new HtmlTreeBuilder());
    }

    /**
     * 创建Xml解析树解析器
     */
    public static HtmlParser createXmlParser() {
        return new HtmlParser(new XmlTreeBuilder());
    }
}
