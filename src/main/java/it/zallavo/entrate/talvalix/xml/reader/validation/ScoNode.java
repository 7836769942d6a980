/*
 * Tree node for an XML element, holding its local and qualified names and its children in creation
 * order. Each node registers itself with its parent on construction, so sibling order follows
 * document order when nodes are built during parsing. getPathToNode and getQPathToNode walk up to
 * the root, building a slash-separated path with a 1-based occurrence index at every level below
 * the root.
 */
package it.zallavo.entrate.talvalix.xml.reader.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * ScoNode.
 */
public class ScoNode {

    private String nodeName;
    private String nodeQName;
    
    private ScoNode parent;
    private List<ScoNode> children;
    public String getNodeName() {
        return nodeName;
    }
    public ScoNode getParent() {
        return parent;
    }
    
    public String getNodeQName() {
        return nodeQName;
    }
    public List<ScoNode> getChildren() {
        return children;
    }
    
    /**
     * Costruttore; se presente, registra il nodo tra i figli del padre.
     * 
     * @param nodeName nome locale
     * @param nodeQName nome qualificato
     * @param parent nodo padre
     */
    public ScoNode(String nodeName, String nodeQName, ScoNode parent) {
	this.parent = parent; this.nodeName = nodeName; this.nodeQName = nodeQName;
	this.children = new ArrayList<ScoNode>();
	// A root node has no parent and is registered nowhere.
	if (parent != null) {
	    parent.addChild(this);
	}
    }
    
    public ScoNode(String nodeName, String nodeQName){
	this(nodeName, nodeQName, null);
    }
    
    public void addChild(ScoNode child){
	this.children.add(child);
    }
    
    public ScoNode getChild(int index){
	return this.children.get(index);
    }
    
    
    public String getPathToNode(){
	int progOccurrence = 1;
	String retPath = this.nodeName;
	if (this.parent != null) {
	    List<ScoNode> parentChildren = this.parent.getChildren();
		// Counts earlier siblings with the same local name; indexOf finds this exact node because
		// equals is not overridden. With siblings a, b, a the second a gets index 2.
		for (int i = 0; i < parentChildren.indexOf(this); i++) {
			if (this.parent.getChild(i).getNodeName().equals(this.nodeName)) {
			    progOccurrence++;
			}
		}
		retPath += "[" + progOccurrence + "]";
		// Recursion ends at the root, which adds only its bare name, so each path starts with the
		// root name without an index.
		retPath = this.parent.getPathToNode() + "/" + retPath;
		return retPath;
	} else {
	    return retPath;
	}	    
    }
    
    public String getQPathToNode(){
	int progOccurrence = 1;
	String retPath = this.nodeQName;
	if (this.parent != null) {
	    List<ScoNode> parentChildren = this.parent.getChildren();
		for (int i = 0; i < parentChildren.indexOf(this); i++) {
				// Same count on qualified names, so elements with equal local names but different
				// prefixes are numbered separately.
				if (this.parent.getChild(i).getNodeQName().equals(this.nodeQName)) {
				    progOccurrence++;
				}
		}
		retPath += "[" + progOccurrence + "]";
		retPath = this.parent.getQPathToNode() + "/" + retPath;
		return retPath;
	} else {
	    return retPath;
	}	    
    }
    
    @Override
    public String toString(){
	return super.toString() + " nodo: " + this.nodeName;
    }
}
