/*
 * Pairs a Hashtable for lookups with a Vector holding keys in first-insertion order, so keys() and
 * elements() iterate in that order. put and remove keep the two in step; size reads the Hashtable.
 */
package it.zallavo.entrate.dic.common.v5;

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

    /**
     * A key is appended only when it had no value, so replacing a value keeps the key's original
     * position. Returns the previous value or null.
     */
    public Value put(final Key key, final Value element)
    {
        final Value retElement;
        retElement = hashtable.get(key);
        if (retElement == null)
        {
            orderedKeys.addElement(key);
        }
        hashtable.put(key, element);
        return retElement;
    }

    public Value get(final Key key)
    {
        return hashtable.get(key);
    }

    /**
     * The enumeration reads the current key list on each call, so keys added or removed after it
     * was created change what it returns.
     */
    public Enumeration<Value> elements()
    {
        return new Enumeration<Value>()
        {
            int count = 0;

            @Override
            public boolean hasMoreElements()
            {
                return count < orderedKeys.size();
            }

            @Override
            public Value nextElement()
            {
                synchronized (OrderedHashtable.this)
                {
                    if (count < orderedKeys.size())
                    {
                        return hashtable.get(orderedKeys.elementAt(count++));
                    }
                }
                throw new NoSuchElementException("OrderedHashtable Enumeration");
            }
        };
    }

    /**
     * Vector.remove(Object) scans for the key, so removal takes time linear in the number of keys.
     */
    public Value remove(final Key key)
    {
        final Value retElement;
        retElement = hashtable.get(key);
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
