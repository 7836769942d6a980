/*
 * Two-way String map: put stores each pair in both directions, so a lookup works from either side.
 */
package it.zallavo.entrate.dic.common.v5;

import java.util.HashMap;

public class DoubleHashMap {
HashMap<String,String> m1;
HashMap<String,String> m2;
  public DoubleHashMap() {
    m1=new HashMap<String,String>();
    m2=new HashMap<String,String>();
  }
  /**
   * A repeated key overwrites its entry in one map but leaves the old reverse entry in the other,
   * so size counts only distinct key1 values.
   */
  public void put(String key1,String key2){
    m1.put(key1,key2);
    m2.put(key2,key1);
  }
  /**
   * dir=1 dalle key1, dir=2 dalle key2
   */
  public String get(String key,int direction){
    if(direction==1)
      return m1.get(key);
    else if(direction==2)
      return m2.get(key);
    else
      return null;
  }
  
  public int size(){
    return m1.size();
  }
  
  public Object[] getKey(int direction){
    // Any direction other than 1 returns the key2 set, whereas get returns null for such a
    // direction.
    return direction==1?m1.keySet().toArray():m2.keySet().toArray();
  }
}
