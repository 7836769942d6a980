/*
 * Sorts an array of CollationKey values in place with quicksort and applies each swap to a
 * parallel vector of strings, so the vector ends in the keys' collation order. sort is the entry
 * point and returns the same vector it was given. The vector must hold at least as many elements
 * as the array, matched by index. An empty or one-element array leaves both unchanged.
 */
package it.zallavo.entrate.dic.utility.v4;

import java.text.CollationKey;
import java.util.Vector;

public class QSortAlgorithm  
  {
  void QuickSort(CollationKey[] a,Vector<String> dich, int lo0, int hi0) throws Exception 
    {
    int lo = lo0;
    int hi = hi0;
    if (hi0 > lo0) 
      {
      // The pivot is the value at the middle position, and the partition loop compares against
      // that value.
      CollationKey mid = a[(lo0 + hi0) / 2];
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

  public Vector<String> sort(CollationKey[] a,Vector<String> dich) throws Exception 
    {
    QuickSort(a,dich, 0, a.length - 1);
    return dich;
    }

  private void swap(CollationKey [] a,Vector<String> dich, int i, int j) 
    {
    CollationKey T = a[i];
    a[i] = a[j];
    a[j] = T;
    // Swapping the vector at the same indexes keeps each string beside its key.
    String appo = dich.elementAt(i);
    dich.setElementAt(dich.elementAt(j), i);
    dich.setElementAt(appo,j);
    }
  }
