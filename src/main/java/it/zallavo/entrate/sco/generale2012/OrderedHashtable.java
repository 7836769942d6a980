package it.zallavo.entrate.sco.generale2012;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Keeps insertion order of keys in a Vector beside a Hashtable; keys() and elements() walk that
 * order, while get() and size() use the table.
 */
public class OrderedHashtable<Key,Value>
{

    /**
     * Constructor
     */
    public OrderedHashtable()
    {
        super();
        hashtable = new Hashtable<Key,Value>();
    }

    /**
     * Inserts an element in this OrderedHashtable.
     */
    public Value put(Key key, Value element)
    {
        // A null lookup means the key is new, so it is appended to the order once; re-putting an
        // existing key keeps its first position. A null value would be rejected by Hashtable.
        Value retElement = hashtable.get(key);
        if (retElement == null)
        {
            // this method maintains the ordered keyset of this OrderedHashtable
            orderedKeys.addElement(key);
        }
        hashtable.put(key, element);
        return retElement;
    }

    /**
     * Returns the element for the passed key.
     */
    public Value get(Key key)
    {
        return hashtable.get(key);
    }

    /**
     * Returns an Enumeration of the values contained in this
     * OrderedHashtable.
     */
    public Enumeration<Value> elements()
    {
        return new Enumeration<Value>() {
            int count = 0;
            public boolean hasMoreElements() {
                // Reads the current key count each time, so keys added during iteration are also
                // enumerated.
                if( count < orderedKeys.size() )
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            public Value nextElement() {
                synchronized (OrderedHashtable.this) {
                    if (count < orderedKeys.size()) {
                        // Synchronizes on this OrderedHashtable while reading, though put and
                        // remove do not, so this lock alone does not exclude them.
                        return hashtable.get(orderedKeys.elementAt(count++));
                    }
                }
                throw new NoSuchElementException("OrderedHashtable Enumeration");
            }
        };
    }

    /**
     * Removes the element corresponding to the key. Does nothing if the key
     * is not present.
     *
     * @return the value of the key that was removed
     */
    public Value remove(Key key)
    {
        // this method maintains the ordered keyset of this OrderedHashtable
        Value retElement = hashtable.get(key);
        // Only a key present in the table is removed from both structures, so the order and the
        // table stay in step.
        if( retElement != null )
        {
            orderedKeys.remove(key);
            hashtable.remove(key);
        }
        return retElement;
    }

    /**
     * Returns the number of elements contained in this OrderedHashtable.
     */
    public int size()
    {
        return hashtable.size();
    }

    /**
     * Returns an Enumeration of this OrderedHashtable's keys.
     */
    public Enumeration<Key> keys()
    {
        return orderedKeys.elements();
    }

    private Hashtable<Key,Value> hashtable;
    private Vector<Key> orderedKeys = new Vector<Key>();
}
