/*
 * Quicksorts a String array in its natural compareTo order and mirrors each swap into a parallel
 * vector of strings, which sort returns. It partitions around the middle element. The vector must
 * be at least as long as the array, with element i belonging to a[i]. An empty array leaves both
 * unchanged.
 */
package it.zallavo.entrate.dic.utility.v4;

import java.util.Vector;

public class QSortAlgorithm2  
  {
  void QuickSort(String[] a,Vector<String> dich, int lo0, int hi0) throws Exception 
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

  public Vector<String> sort(String[] a,Vector<String> dich) throws Exception 
    {
    QuickSort(a,dich, 0, a.length - 1);
    return dich;
    }

  private void swap(String [] a,Vector<String> dich, int i, int j) 
    {
    String T = a[i];
    a[i] = a[j];
    a[j] = T;
    // Swapping the vector at the same indexes keeps each string with its sort value.
    String appo = dich.elementAt(i);
    dich.setElementAt(dich.elementAt(j), i);
    dich.setElementAt(appo,j);
    }
  }
