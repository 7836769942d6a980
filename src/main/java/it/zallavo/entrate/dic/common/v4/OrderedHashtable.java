/*
 * Hashtable wrapper that records the order in which keys are first added, using a parallel Vector,
 * so keys() and elements() return entries in that order. put appends a key to the order only when
 * no value is stored under it, so replacing a value keeps its original position. remove drops the
 * key from both structures.
 */
package it.zallavo.entrate.dic.common.v4;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

public class OrderedHashtable<Key, Value>
{
   private Hashtable<Key, Value> hashtable;
   private Vector<Key> orderedKeys = new Vector<Key>();

   public OrderedHashtable()
   {
      hashtable = new Hashtable<Key, Value>();
   }

   public Value put(Key key, Value element)
   {
      Value retElement = hashtable.get(key);
      if (retElement == null)
      {
         orderedKeys.addElement(key);
      }
      hashtable.put(key, element);
      return retElement;
   }

   public Value get(Key key)
   {
      return hashtable.get(key);
   }

   public Enumeration<Value> elements()
   {
      return new Enumeration<Value>()
      {
         // The enumeration reads orderedKeys live, so keys added or removed while it is in use
         // change what it returns next.
         int count = 0;

         public boolean hasMoreElements()
         {
            return count < orderedKeys.size();
         }

         public Value nextElement()
         {
            synchronized (OrderedHashtable.this)
            {
               if (count < orderedKeys.size())
               {
                  return hashtable.get(orderedKeys.elementAt(count++));
               }
            }
            throw new NoSuchElementException(
                  "OrderedHashtable Enumeration");
         }
      };
   }

   public Value remove(Key key)
   {
      Value retElement = hashtable.get(key);
      if (retElement != null)
      {
    	  orderedKeys.remove(key);
    	  hashtable.remove(key);
      }
	  return retElement;
   }

   public int size()
   {
      return hashtable.size();
   }

   public Enumeration<Key> keys()
   {
      return orderedKeys.elements();
   }
}
