/*
 * Keeps a two-way String mapping: put stores each pair forward in m1 and reversed in m2, and get
 * picks the direction with index 1 or 2.
 */
package it.zallavo.entrate.sco.common.v2;

import java.util.HashMap;

public class DoubleHashMap{

  HashMap<String,String> m1 = new HashMap<String,String>();
  HashMap<String,String> m2 = new HashMap<String,String>();

  public void put(String e1,String e2){
    m1.put(e1,e2);
    m2.put(e2,e1);
  }
  public String get(String key,int index){
    if(index==1)
      return m1.get(key);
    else if(index==2)
      return m2.get(key);
    else 
     return null;
  }
  public int size(){ return m1.size(); }
  public Object[] getKey(int index){
    // Any index other than 1 returns m2's keys.
    return index==1?m1.keySet().toArray():m2.keySet().toArray();
  }
}
