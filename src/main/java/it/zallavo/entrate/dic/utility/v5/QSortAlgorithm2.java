/*
 * Sorts an array of strings into ascending compareTo order with a recursive quicksort and repeats
 * every swap at the same positions of the vector, so the vector ends up reordered to match the
 * sorted keys. sort works in place on the whole array and returns the same vector, which needs at
 * least as many elements as the array; an empty array leaves both unchanged.
 */
package it.zallavo.entrate.dic.utility.v5;

import java.util.Vector;

public class QSortAlgorithm2 { 
    void QuickSort(String[] a, Vector<String> dich,int lo0, int hi0) throws Exception {   
        int lo = lo0;
        int hi = hi0;
        String mid;
        if (hi0 > lo0) // insiemi di un elemento non bisogna ordinarli
        {         
          // The middle element's value is kept as the pivot, so swaps that later move that element
          // do not change the comparisons.
          mid = a[(lo0 + hi0) / 2];
          while (lo <= hi){
            while ((lo < hi0) && (a[lo].compareTo(mid) < 0))
              ++lo;
           while ((hi > lo0) && (a[hi].compareTo(mid) > 0))
             --hi;
            if (lo <= hi){
              swap(a, dich, lo, hi); 
              ++lo;
              --hi;
              
            }//end if 
          }//end while 
          if (lo0 < hi)
        	     QuickSort(a,dich,lo0, hi);
          if (lo < hi0)
        	    QuickSort(a,dich,lo, hi0);
        }//end if 
    }//QuickSort( ) 
    
    public Vector<String> sort(String[] a, Vector<String> dich) throws Exception  {
        QuickSort(a,dich,0, a.length-1);
        return dich; 
    }//end sort()
      
    private void swap(String[] a, Vector<String> dich, int i, int j)
    {
        String T;
        T = a[i]; 
        a[i] = a[j];
        a[j] = T;
        String appo = dich.elementAt(i); 
        dich.setElementAt(dich.elementAt(j),i); 
        dich.setElementAt(appo,j); 
    }//end swap()
}//end QSortAlgorithm2
