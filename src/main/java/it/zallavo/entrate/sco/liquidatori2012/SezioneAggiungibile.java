/*
 * Works out, once at construction, whether the section counts as present in the document. The
 * inherited isAggiungibile flag is set when the section is mandatory or when any row in
 * primaRiga..ultimaRiga of module numMod exists in doc.dich. Rows listed in righe_da_saltare are
 * left out of the search.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class SezioneAggiungibile extends Sezione
{   int[] righe_da_saltare;
    public SezioneAggiungibile (Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int ultimaRiga)
    {
	this(d,doc,quadro,numMod,primaRiga,ultimaRiga,false);
    }

    public SezioneAggiungibile (Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int ultimaRiga, boolean sezione_obbligatoria)
    {
	// The default array holds a single 0, so only a row numbered 0 is skipped.
	this(d,doc,quadro,numMod,primaRiga,ultimaRiga,sezione_obbligatoria,new int[1]);
    }

    // con le righe da saltare come parametro
	public SezioneAggiungibile (Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int ultimaRiga, int[] righe_da_saltare)
	{
	    this(d,doc,quadro,numMod,primaRiga,ultimaRiga,false, righe_da_saltare);
	}

    public SezioneAggiungibile (Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int ultimaRiga, boolean sezione_obbligatoria, int[] righe_da_saltare)
    {
	super (d, doc, quadro, numMod, primaRiga, ultimaRiga);
	this.righe_da_saltare = righe_da_saltare;
	String modulo = Util.formNum(8,numMod);
	// A mandatory section starts as true, so the loop condition fails at once and no row is looked
	// up.
	isAggiungibile = sezione_obbligatoria;
	// The loop stops at the first row found.
	for (int indriga = primaRiga; indriga <= ultimaRiga && !isAggiungibile; indriga++)
	{
	    if (rigaDaSaltare (indriga))
		continue;
	    if (doc.dich.esisteQuadroRigaModello (quadro, Util.formNum (3, indriga), modulo))
		isAggiungibile = true;
	}
    }

    /**
     * Linear scan over the skip list; duplicates in it do no harm.
     */
    private boolean rigaDaSaltare (int r)
    {   for(int i = 0; i<righe_da_saltare.length; i++)
	    if(righe_da_saltare[i]==r)
		return true;
	return false;
    }
}
