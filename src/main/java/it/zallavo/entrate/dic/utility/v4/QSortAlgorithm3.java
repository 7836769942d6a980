/*
 * Quicksorts a String array and reorders the child nodes of a DOM node to match, so child i keeps
 * following a[i]. sort returns the same node it was given. The i-th child, counting every child
 * node including text nodes, must correspond to a[i].
 */
package it.zallavo.entrate.dic.utility.v4;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QSortAlgorithm3  
  {
  void QuickSort(String[] a,Node dich, int lo0, int hi0) throws Exception 
    {
    int lo = lo0;
    int hi = hi0;
    if (hi0 > lo0) 
      {
      String mid = a[(lo0 + hi0) / 2];
      while (lo <= hi) 
        {
        while ((lo < hi0) && (a[lo].compareTo(mid)<0 )) ++lo;
        while ((hi > lo0) && (a[hi].compareTo(mid)>0 )) --hi;
        if (lo <= hi) 
          {
          swap(a,dich, lo, hi);
          ++lo;
          --hi;
          }
        }
      if (lo0 < hi)  QuickSort(a,dich, lo0, hi);
      if (lo < hi0)  QuickSort(a,dich, lo, hi0);
      }
    }

  public Node sort(String[] a,Node dich) throws Exception 
    {
    QuickSort(a,dich, 0, a.length - 1);
    return dich;
    }

  private void swap(String [] a, Node dich, int i, int j) 
    {
    String T = a[i];
    a[i] = a[j];
    a[j] = T;
    NodeList nl = dich.getChildNodes();
    Node i1 = nl.item(i);
    Node j1 = nl.item(j);
    // The successor is taken before anything moves. Swapping children 0 and 2 of A,B,C,D moves C
    // before A, giving C,A,B,D, and then A before D, giving C,B,A,D. If j is the last child, the
    // successor is null and insertBefore appends i1 at the end.
    Node next = j1.getNextSibling();
    dich.insertBefore(j1, i1);
    dich.insertBefore(i1, next);
    }
  }
