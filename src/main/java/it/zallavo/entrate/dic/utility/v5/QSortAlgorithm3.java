package it.zallavo.entrate.dic.utility.v5;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Quicksort on String keys that reorders the child nodes of dich to match. Child i of dich must
 * correspond to a[i], so children that carry no key, such as whitespace text nodes, shift that
 * correspondence.
 */
public class QSortAlgorithm3 {

    // lo0 is the lower index, hi0 is the upper index
    // of the region of array a that is to be sorted
      void QuickSort(String[] a, Node dich, int lo0, int hi0) throws Exception
      
      {
        int lo = lo0;
        int hi = hi0;
        String mid;
        if (hi0 > lo0){
          /* Arbitrarily establishing partition element as the midpoint of
           * the array.
           */
          mid = a[(lo0 + hi0) / 2];
          // loop through the array until indices cross
          while (lo <= hi){
            /* find the first element that is greater than or equal to
             * the partition element starting from the left Index.
             */
            while ((lo < hi0) && (a[lo].compareTo(mid) < 0))
              ++lo;
            /* find an element that is smaller than or equal to
             * the partition element starting from the right Index.
             */
            while ((hi > lo0) && (a[hi].compareTo(mid) > 0))
             --hi;
            // if the indices have not crossed, swap 
            if (lo <= hi){
              swap(a, dich, lo, hi); 
              ++lo;
              --hi;
              
            }//end if 
          }//end while 
          
          // If the right index has not reached the left side of array
          // must now sort the left partition.
          if (lo0 < hi)
        	      QuickSort(a, dich, lo0, hi);
          // If the left index has not reached the right side of array
          // must now sort the right partition.
          if (lo < hi0)
        	      QuickSort(a, dich, lo, hi0 );
        }// if (hi > lo)
      }//QuickSort( ) 
      
      /**
       * The node is changed in place and returned. An empty array leaves it unchanged.
       */
      public Node sort(String[] a, Node dich) throws Exception {
        QuickSort(a, dich,0, a.length-1);
        return dich; 
      }//end sort()
      
      // Scambia due posizioni nell'array di chiavi e i relativi nodi figli.
      private void swap(String[] a, Node dich,int i, int j)
      {
        String T;
        T = a[i]; 
        a[i] = a[j];
        a[j] = T;
        
        // Both nodes are read before any child is moved.
        NodeList nl = dich.getChildNodes(); 
        Node i1 = nl.item(i);
        Node j1 = nl.item(j);
        Node next = j1.getNextSibling();
        dich.replaceChild(j1, i1);
        dich.insertBefore(i1, next);
      }//end swap()
}//end QSortAlgorithm3
