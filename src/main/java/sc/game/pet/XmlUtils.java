/*
 * Loads an XML file from the app's assets into a DOM tree and reads tables of strings and
 * comma-separated numbers out of it. loadDataXML must succeed first, because every other method
 * starts from root. Each method then looks up the first element with the given tag anywhere below
 * root and walks that element's element children as rows. unloadDataXML drops root, after which
 * the other methods fail with a NullPointerException. writeArray2FromXML changes only the
 * in-memory tree, in the row layout that readArray2FromXML reads back.
 */
package sc.game.pet;

import android.content.Context;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlUtils {

    /**
     * The parser objects are set only while loadDataXML runs; root is the one field the other
     * methods use, and it keeps the parsed document reachable.
     */
    public DocumentBuilderFactory docBuilderFactory = null;
    public DocumentBuilder docBuilder = null;
    public Document doc = null;
    public Element root = null;

    /**
     * Returns true once root points at the parsed file's document element; any I/O, parse or
     * configuration error returns false and leaves root as it was before the call.
     */
    public boolean loadDataXML(Context context, String fileName) {
        try {
            docBuilderFactory = DocumentBuilderFactory.newInstance();
            docBuilder = docBuilderFactory.newDocumentBuilder();
            // The file name is a path inside the APK's assets folder, opened through the
            // AssetManager.
            doc = docBuilder.parse(context.getResources().getAssets().open(fileName));
            root = doc.getDocumentElement();
            return true;
        } catch (IOException e) {
            return false;
        } catch (SAXException e) {
            return false;
        } catch (ParserConfigurationException e) {
            return false;
        } finally {
            // Runs on success and failure alike; doc is cleared, but the tree stays alive through
            // root, which writeArray2FromXML reaches again through getOwnerDocument.
            docBuilder = null;
            docBuilderFactory = null;
            doc = null;
        }
    }

    /**
     * doc is already null after loading, so clearing root releases the parsed tree.
     */
    public void unloadDataXML() {
        docBuilder = null;
        docBuilderFactory = null;
        root = null;
    }

    /**
     * Returns the text of each element child of the first str element, in document order; a tag
     * with no match throws NullPointerException at item(0).
     */
    public String[] readXMLString(String str) throws Exception {
        NodeList nodeName = root.getElementsByTagName(str);
        NodeList nameList = nodeName.item(0).getChildNodes();
        int len = 0;

        int i, index;
        // Type 1 is Node.ELEMENT_NODE; counting first sizes the array so that whitespace text
        // nodes between tags take no slot.
        for (i = 0; i < nameList.getLength(); i++) {
            if (nameList.item(i).getNodeType() == 1) {
                len++;
            }
        }

        index = 0;
        String[] Name = new String[len];
        for (i = 0; i < nameList.getLength(); i++) {
            Node node = nameList.item(i);

            if (node.getNodeType() == 1) {
                // Only the first child's value is read, so an empty element throws
                // NullPointerException here.
                Name[index] = node.getFirstChild().getNodeValue();
                index++;
            }
        }
        return Name;
    }

    /**
     * Builds one row per element child of the first str element and fills columns 0, 1 and 2 from
     * that row's children named str0, str1 and str2. Other names are skipped, absent names leave
     * null, and when a name repeats in a row the last one wins.
     */
    public String[][] readXMLString2(String str, String str0, String str1, String str2) throws Exception {
        NodeList nodeName = root.getElementsByTagName(str);
        NodeList nameList = nodeName.item(0).getChildNodes();
        int len0 = 0;
        int len1 = 0;

        int i, j;

        for (i = 0; i < nameList.getLength(); i++) {
            Node node0 = nameList.item(i);
            if (node0.getNodeType() == 1) {
                len0++;
                NodeList nameList2 = node0.getChildNodes();
                // len1 is reset for every row, so the column count comes from the last element
                // child alone. The array is made at least three columns wide, since columns 0 to 2
                // are always written.
                len1 = 0;
                for (j = 0; j < nameList2.getLength(); j++) {
                    if (nameList2.item(j).getNodeType() == 1) {
                        len1++;
                    }
                }
            }
        }

        int index = 0;
        String[][] Name = new String[len0][Math.max(len1, 3)];
        for (i = 0; i < nameList.getLength(); i++) {
            Node node0 = nameList.item(i);
            if (node0.getNodeType() == 1) {
                NodeList nameList2 = node0.getChildNodes();
                for (j = 0; j < nameList2.getLength(); j++) {
                    Node node1 = nameList2.item(j);
                    if (node1.getNodeType() == 1) {
                        if (str0.equals(node1.getNodeName())) {
                            Name[index][0] = node1.getFirstChild().getNodeValue();
                        } else if (str1.equals(node1.getNodeName())) {
                            Name[index][1] = node1.getFirstChild().getNodeValue();
                        } else if (str2.equals(node1.getNodeName())) {
                            Name[index][2] = node1.getFirstChild().getNodeValue();
                        }
                    }
                }
                // index advances only for element rows, keeping row numbers aligned with the
                // counting pass.
                index++;
            }
        }
        return Name;
    }

    /**
     * Reads rows whose cells are named str0 followed by their position: with str0 "v", children
     * v0, v1 and v2 fill columns 0 to 2.
     */
    public String[][] readXMLStringNum(String str, String str0, int NUN) throws Exception {

        NodeList nodeName = root.getElementsByTagName(str);
        NodeList nameList = nodeName.item(0).getChildNodes();
        int len0 = 0;
        int len1 = 0;
        int i, j;

        for (i = 0; i < nameList.getLength(); i++) {
            Node node0 = nameList.item(i);
            if (node0.getNodeType() == Node.ELEMENT_NODE) {
                len0++;
                NodeList nameList2 = node0.getChildNodes();
                // The width is the largest element child count over all rows.
                int t = 0;
                for (j = 0; j < nameList2.getLength(); j++) {
                    if (nameList2.item(j).getNodeType() == Node.ELEMENT_NODE)
                        t++;
                }
                if (t > len1)
                    len1 = t;
            }
        }

        int index = 0;
        String[][] Name = new String[len0][len1];
        for (i = 0; i < nameList.getLength(); i++) {
            Node node0 = nameList.item(i);
            if (node0.getNodeType() == Node.ELEMENT_NODE) {
                NodeList nameList2 = node0.getChildNodes();
                int number = 0;
                for (j = 0; j < nameList2.getLength(); j++) {
                    Node node1 = nameList2.item(j);
                    if (node1.getNodeType() == Node.ELEMENT_NODE) {
                        // number counts every element child, matched or not, so for children v0,
                        // x, v2 column 1 stays null and v2 still lands in column 2.
                        if ((str0 + number).equals(node1.getNodeName()))
                            Name[index][number] = node1.getFirstChild()
                                    .getNodeValue();
                        number++;
                    }
                }
                index++;
            }
        }
        return Name;
    }

    /**
     * Copies each row's element children into columns by position, whatever their names; shorter
     * rows leave trailing nulls, so rows of 3 and 2 children give a 2x3 array whose [1][2] is
     * null.
     */
    public String[][] readXMLStringNum2(String str) throws Exception {
        NodeList nodeName = root.getElementsByTagName(str);
        NodeList nameList = nodeName.item(0).getChildNodes();
        int len0 = 0;
        int len1 = 0;
        int i, j, t;
        for (i = 0; i < nameList.getLength(); i++) {
            Node node0 = nameList.item(i);
            if (node0.getNodeType() == Node.ELEMENT_NODE) {
                len0++;
                NodeList nameList2 = node0.getChildNodes();
                t = 0;
                for (j = 0; j < nameList2.getLength(); j++) {
                    if (nameList2.item(j).getNodeType() == Node.ELEMENT_NODE)
                        t++;
                    // Although the check sits inside the inner loop, len1 still ends as the
                    // largest element count of any row.
                    if (t >= len1)
                        len1 = t;
                }
            }
        }
        int index = 0;
        String[][] Name = new String[len0][len1];
        for (i = 0; i < nameList.getLength(); i++) {
            Node node0 = nameList.item(i);
            if (node0.getNodeType() == Node.ELEMENT_NODE) {
                NodeList nameList2 = node0.getChildNodes();
                int number = 0;
                for (j = 0; j < nameList2.getLength(); j++) {
                    Node node1 = nameList2.item(j);
                    if (node1.getNodeType() == Node.ELEMENT_NODE) {
                        Name[index][number] = node1.getFirstChild()
                                .getNodeValue();
                        number++;
                    }
                }
                index++;
            }
        }
        return Name;
    }

    /**
     * Turns each element child of the first str element into one int row by splitting its text on
     * commas, so rows may differ in length.
     */
    public int[][] readArray2FromXML(String str) {

        NodeList nameList = root.getElementsByTagName(str).item(0).getChildNodes();
        int len0 = 0;//第一维长度
        int i, t;

        for (i = 0; i < nameList.getLength(); i++) {
            if (nameList.item(i).getNodeType() == 1) {
                len0++;
            }
        }

        int index = 0;
        int[][] Name = new int[len0][];
        String[] ValueStr;

        for (i = 0; i < nameList.getLength(); i++) {
            Node node = nameList.item(i);

            if (node.getNodeType() == 1) {
                // Only the first child node's value is read here; the short, byte and boolean
                // readers use getTextContent, which joins all descendant text.
                String str0 = node.getFirstChild().getNodeValue();
                // Drops one trailing comma, the form writeArray2FromXML produces: "3,4," becomes
                // "3,4" and splits into {3, 4}.
                if (str0.endsWith(",")) {
                    str0 = str0.substring(0, str0.length() - 1);
                }
                ValueStr = str0.split(",");
                Name[index] = new int[ValueStr.length];
                for (t = 0; t < ValueStr.length; t++) {
                    // trim allows spaces or line breaks around each number; an empty piece, as
                    // from ",," or a blank element, throws NumberFormatException.
                    Name[index][t] = Integer.parseInt(ValueStr[t].trim());
                }
                index++;
            }
        }
        return Name;
    }

    /**
     * Adds a child named str under root holding one element per row, named by the row index, whose
     * text is the row joined with a trailing comma: {{1,2},{3}} gives "0" with "1,2," and "1" with
     * "3,". Nothing is added if a str element already exists anywhere below root.
     */
    public void writeArray2FromXML(String str, int[][] array) {
        NodeList res = root.getElementsByTagName(str);
        if (res.item(0) == null) {
            int i, j;
            int len0 = array.length;
            // The new element is built through the document that owns root.
            Element rootTemp = root.getOwnerDocument().createElement(str);
            for (i = 0; i < len0; i++) {
                String value = "";
                for (j = 0; j < array[i].length; j++) {
                    value += Integer.toString(array[i][j]) + ",";
                }
                Element elementEvent = root.getOwnerDocument().createElement(Integer.toString(i));
                elementEvent.setTextContent(value);
                rootTemp.appendChild(elementEvent);
            }
            root.appendChild(rootTemp);
        }
    }

    /**
     * Parses the whole text of the first str element as one comma-separated list; String.split
     * drops trailing empty strings, so "1,2," also gives {1, 2}.
     */
    public int[] readArrayFromXML(String str) {
        String ValueStr[] = root.getElementsByTagName(str).item(0)
                .getTextContent().split(",");
        int Name[] = new int[ValueStr.length];
        for (int t = 0; t < ValueStr.length; t++) {
            Name[t] = Integer.parseInt(ValueStr[t].trim());
        }
        return Name;
    }

    /**
     * Same row layout as readArray2FromXML, but the text is read with getTextContent and each
     * value is narrowed to short.
     */
    public short[][] readShortArray2FromXML(String str) {

        NodeList nameList = root.getElementsByTagName(str).item(0)
                .getChildNodes();
        int len0 = 0;
        int i, t;

        for (i = 0; i < nameList.getLength(); i++) {
            if (nameList.item(i).getNodeType() == 1) {
                len0++;
            }
        }

        int index = 0;
        short[][] Name = new short[len0][];
        String[] ValueStr;

        for (i = 0; i < nameList.getLength(); i++) {
            Node node = nameList.item(i);
            if (node.getNodeType() == 1) {
                String str0 = node.getTextContent();
                if (str0.endsWith(",")) {
                    str0 = str0.substring(0, str0.length() - 1);
                }
                ValueStr = str0.split(",");
                Name[index] = new short[ValueStr.length];
                for (t = 0; t < ValueStr.length; t++) {
                    // The cast keeps the low 16 bits, so 40000 becomes -25536 rather than causing
                    // an error.
                    Name[index][t] = (short) Integer
                            .parseInt(ValueStr[t].trim());
                }
                index++;
            }
        }
        return Name;
    }

    /**
     * Single-list form of readShortArray2FromXML; values outside the short range wrap around in
     * the same way.
     */
    public short[] readShortArrayFromXML(String str) {
        String ValueStr[] = root.getElementsByTagName(str).item(0)
                .getTextContent().split(",");
        short Name[] = new short[ValueStr.length];
        for (int t = 0; t < ValueStr.length; t++) {
            Name[t] = (short) Integer.parseInt(ValueStr[t].trim());
        }
        return Name;
    }

    /**
     * Byte version of the row reader; each value is cut to its low 8 bits, so 200 is read as -56.
     */
    public byte[][] readByteArray2FromXML(String str) {
        NodeList nameList = root.getElementsByTagName(str).item(0)
                .getChildNodes();
        int len0 = 0;
        int i, t;

        for (i = 0; i < nameList.getLength(); i++) {
            if (nameList.item(i).getNodeType() == 1) {
                len0++;
            }
        }

        int index = 0;
        byte[][] Name = new byte[len0][];
        String[] ValueStr;

        for (i = 0; i < nameList.getLength(); i++) {
            Node node = nameList.item(i);

            if (node.getNodeType() == 1) {
                String str0 = node.getTextContent();
                if (str0.endsWith(",")) {
                    str0 = str0.substring(0, str0.length() - 1);
                }
                ValueStr = str0.split(",");
                Name[index] = new byte[ValueStr.length];
                for (t = 0; t < ValueStr.length; t++) {
                    Name[index][t] = (byte) Integer.parseInt(ValueStr[t].trim());
                }
                index++;
            }
        }
        return Name;
    }

    /**
     * Single-list byte reader with the same 8-bit wrapping.
     */
    public byte[] readByteArrayFromXML(String str) {
        String ValueStr[] = root.getElementsByTagName(str).item(0)
                .getTextContent().split(",");
        byte Name[] = new byte[ValueStr.length];
        for (int t = 0; t < ValueStr.length; t++) {
            Name[t] = (byte) Integer.parseInt(ValueStr[t].trim());
        }
        return Name;
    }

    /**
     * Boolean version of the row reader: each entry must still parse as an int, and only values
     * above zero are true, so "1,0,-1" gives {true, false, false}.
     */
    public boolean[][] readBoolArray2FromXML(String str) {

        NodeList nameList = root.getElementsByTagName(str).item(0)
                .getChildNodes();
        int len0 = 0;//第一维长度
        int i, t;

        for (i = 0; i < nameList.getLength(); i++) {
            if (nameList.item(i).getNodeType() == 1) {
                len0++;
            }
        }

        int index = 0;
        boolean[][] Name = new boolean[len0][];
        String[] ValueStr;

        for (i = 0; i < nameList.getLength(); i++) {
            Node node = nameList.item(i);

            if (node.getNodeType() == 1) {
                String str0 = node.getTextContent();
                if (str0.endsWith(",")) {
                    str0 = str0.substring(0, str0.length() - 1);
                }
                ValueStr = str0.split(",");
                Name[index] = new boolean[ValueStr.length];
                for (t = 0; t < ValueStr.length; t++) {
                    Name[index][t] = Integer.parseInt(ValueStr[t].trim()) > 0;
                }
                index++;
            }
        }
        return Name;
    }

    /**
     * Single-list boolean reader; text such as "true" throws NumberFormatException instead of
     * being read as a boolean.
     */
    public boolean[] readBoolArrayFromXML(String str) {
        String ValueStr[] = root.getElementsByTagName(str).item(0)
                .getTextContent().split(",");
        boolean Name[] = new boolean[ValueStr.length];
        for (int t = 0; t < ValueStr.length; t++) {
            Name[t] = Integer.parseInt(ValueStr[t].trim()) > 0 ? true : false;
        }
        return Name;
    }

}
