/*
 * Checks that flags 071, 072 and 073 in module 1 of row 001 agree with the column groups filled in
 * the section's modules. A first pass over every existing module counts, for each group, how many
 * modules hold at least one field of that group. The flag checks then only test those counts
 * against zero. Each report is placed on the flag field, with codError as severity and the code
 * shifted by 100 when codError is not CONFERMA.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * SezioneAUopStraordinarie
 * Descrizione Sezione: Operazioni Straordinarie
 * Quadro: AU
 */
public class SezioneAUopStraordinarie extends Sezione
{
	private String valueCfPerc = null;
	private int codError = 0;

	public SezioneAUopStraordinarie(Trace d, ContenutoDocumento doc, String percipiente, int codGravError)
	{
		super(d, doc, "AU");
		valueCfPerc = percipiente;
		codError = codGravError;
	}

	protected void liquidaComponente()
	{
		String riga = "001";
		// Per-group counts of modules with data; only zero versus nonzero matters later.
		int isSezErogatiAltri = 0;
		int isSezDatiFiscali = 0;
		int isSezDatiPrevidenziali = 0;
		int isSezPignoramento = 0;
		int isSezEsproprio = 0;
		String[] colsErogateAltri = { "052", "053", "054", "055", "056", "057", "058", "059", "060", "061", "062" };
		String[] colsDatiFiscali = { "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012", "013", "014", "015", "016", "017", "018", "019", "020", "021" };
		String[] colsDatiPrevidenziali = { "029", "030", "031", "032", "033", "034", "035", "036", "037", "038", "039" };
		String[] colsPignoramento = { "101", "102", "103", "104", "105", "106", "107", "108" };
		String[] colsEsproprio = { "131", "132", "133", "134", "135", "136", "137", "138" };

		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;

		// Absent module numbers are skipped, and one module can count toward several groups.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			if (!doc.dich.esisteModulo(modulo))
				continue;

			if (doc.dich.esisteAlmenoUnCampo(quadro, riga, colsErogateAltri, modulo))
				isSezErogatiAltri++;
			if (doc.dich.esisteAlmenoUnCampo(quadro, riga, colsDatiFiscali, modulo))
				isSezDatiFiscali++;
			if (doc.dich.esisteAlmenoUnCampo(quadro, riga, colsDatiPrevidenziali, modulo))
				isSezDatiPrevidenziali++;
			if (doc.dich.esisteAlmenoUnCampo(quadro, riga, colsPignoramento, modulo))
				isSezPignoramento++;
			if (doc.dich.esisteAlmenoUnCampo(quadro, riga, colsEsproprio, modulo))
				isSezEsproprio++;
		}
		
		// Flag 071 rejects any module holding 052–062 data and needs data from the 001–021 or
		// 029–039 group in at least one module.
		if(doc.dich.esisteCampo(quadro,riga,"071","00000001"))
		{
			if(isSezErogatiAltri != 0)
				DIA(codError, (6079+codMessErr)+"", quadro+riga+"071"+"00000001", "", "", "", valueCfPerc);
			
			if(isSezDatiFiscali == 0 && isSezDatiPrevidenziali == 0)
				DIA(codError, (6080+codMessErr)+"", quadro+riga+"071"+"00000001", "", "", "", valueCfPerc);			
		}
		
		// Flag 072 needs at least one module with a field from 101–108, and flag 073 below needs
		// one from 131–138.
		if(doc.dich.esisteCampo(quadro,riga,"072","00000001"))
		{
			if(isSezPignoramento == 0)
				DIA(codError, (6081+codMessErr)+"", quadro+riga+"072"+"00000001", "", "", "", valueCfPerc);			
		}
		
		if(doc.dich.esisteCampo(quadro,riga,"073","00000001"))
		{
			if(isSezEsproprio == 0)
				DIA(codError, (6082+codMessErr)+"", quadro+riga+"073"+"00000001", "", "", "", valueCfPerc);			
		}
	}
}
