/*
 * Holds the section code (quadro), the first and last row and a module count for a Liquidatore
 * subclass. The constructors chain into the six-argument one, and the overloads that take no
 * module count pass 1.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;

public class Sezione extends Liquidatore
{
    protected String quadro;
    protected int primaRiga;
    protected int ultimaRiga;
    private long numMaxMod;

    /**
     * Delegates with rows 0 and 0, which resolves to the int,int overload, so numMaxMod becomes 1.
     */
    public Sezione (Trace d, ContenutoDocumento doc, String quadro)
    {
	this(d,doc,quadro,0,0);
    }

    public Sezione (Trace d, ContenutoDocumento doc, String quadro, int primaRiga)
    {
	this(d,doc,quadro,primaRiga,0);
    }

    /**
     * numMaxMod defaults to 1 here.
     */
    public Sezione (Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga)
    {
	this(d,doc,quadro,1,primaRiga,ultimaRiga);
    }

    /**
     * The module count must be passed as a long to reach this overload; Sezione(d, doc, "X", 5)
     * with an int literal selects the primaRiga overload instead, giving primaRiga 5 and numMaxMod
     * 1.
     */
    public Sezione (Trace d, ContenutoDocumento doc, String quadro, long numMaxMod)
    {
	this(d,doc,quadro,numMaxMod,0,0);
    }

    public Sezione (Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga)
    {
	this(d,doc,quadro,numMaxMod,primaRiga,0);
    }

    public Sezione (Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga)
    {
	super (d,doc);
	this.quadro = quadro;
	this.numMaxMod = numMaxMod;
	this.primaRiga = primaRiga;
	this.ultimaRiga = ultimaRiga;
    }

    public long getNumMaxMod()
    {
	return numMaxMod;
    }

    public String getQuadro()
    {
	return quadro;
    }

    public int getPrimaRiga()
    {
	return primaRiga;
    }

    public int getUltimaRiga()
    {
	return ultimaRiga;
    }

}
