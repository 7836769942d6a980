package it.zallavo.entrate.dic.utility.v5;

import java.text.CollationKey;
import java.util.Vector;

/**
 * Quicksort on the collation keys that applies every swap to dich as well, so dich ends up in key
 * order. dich must have at least a.length elements. The sort is not stable.
 */
public class QSortAlgorithm {

    // lo0 is the lower index, hi0 is the upper index
    // of the region of array a that is to be sorted
      void QuickSort(CollationKey[] a, Vector<String> dich, int lo0, int hi0) throws Exception {
        int lo = lo0;
        int hi = hi0;
        CollationKey mid;
        if (hi0 > lo0) // insiemi di un elemento non bisogna ordinarli
        {         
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
              // Elements equal to the pivot are swapped too, which keeps both scans moving so the
              // indices always cross.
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
      
      public Vector<String> sort(CollationKey[] a, Vector<String> dich) throws Exception {
        // An empty array gives hi0 = -1, so nothing is sorted and dich comes back unchanged.
        QuickSort(a, dich,0, a.length-1);
        return dich; 
      }//end sort()
      
      // Scambia due posizioni sia nell'array di chiavi sia nel vettore associato.
      private void swap(CollationKey[] a, Vector<String> dich,int i, int j)
      {
        CollationKey T;
        T = a[i]; 
        a[i] = a[j];
        a[j] = T;
        String appo = dich.elementAt(i); 
        dich.setElementAt(dich.elementAt(j),i); 
        dich.setElementAt(appo,j); 
      }//end swap()
      
}//end QSortAlgorithm
