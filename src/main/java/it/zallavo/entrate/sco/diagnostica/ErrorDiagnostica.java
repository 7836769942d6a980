package it.zallavo.entrate.sco.diagnostica;

import java.util.Vector;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**   Classe predisposta a mantenere gli errori generati durante il controllo
 *    formale della fornitura di dati. Viene definita da questa classe la
 *    gestione degli errori che possono occorrere durante questa fase, ed i
 *    relativi dati come il messaggio e la linea nel file .XML che ha prodotto
 *    l'errore.
 *    <p>
 *    <b>DIAGNOSTICA - DGN</b>
 */
public class ErrorDiagnostica implements ErrorHandler
{
	/**
	 * Parallel vectors: index i in _diaMessage and in _line refers to the same parse error, so
	 * both must always grow together.
	 */
	private Vector<String> _diaMessage, _line;

	/**   Costruisce un oggetto ErrorDiagnostica. Instanzia i due vettori di
	 *    elementi stringa per contenere i messaggi di errore e le linee in
	 *    cui avvengono.
	 */
	public ErrorDiagnostica()
	{
		_diaMessage = new Vector<String>();
		_line = new Vector<String>();
	}

	//gli avvertimenti vengono ignorati
	public void warning(SAXParseException e) throws SAXException
	{
	}

	/**   Registra il messaggio e la linea dell'errore.
	 *    @param e Istanza dell'eccezione.
	 */
	public void error(SAXParseException e) throws SAXException
	{
		// Errors and fatal errors are recorded the same way. Any entry here makes
		// MainGenXml.elaboraFile return null.
		_diaMessage.add(convert(e.getMessage()));
		// The line is stored as text. A parser that does not know the line reports -1, which is
		// stored as "-1".
		_line.add(e.getLineNumber()+"");
	}

	/**
	 * Returning normally lets the SAX parser decide whether to go on after a fatal error. The
	 * message is still recorded.
	 */
	public void fatalError(SAXParseException e) throws SAXException
	{
		_diaMessage.add(convert(e.getMessage()));
		_line.add(e.getLineNumber()+"");
	}

/**   Converte le parentesi quadre del messaggio originario in tonde.
 *    @param message Il messaggio originario.
 *    @return Il messaggio con le parentesi quadre sostituite da tonde.
 */
	private String convert(String message)
	{
		// Only brackets change; every other character of the parser message is kept.
		String out = message.replace('[', '(');
		out = out.replace(']', ')');
		return out;
	}

	/**   Restituisce il <code>Vector</code> dei messaggi generati.
	 *    @return Il <code>Vector</code> {@link #_diaMessage} dei messaggi generati.
	 */
	public Vector<String> getDIAMessage()
	{
		// Returns the live vector, not a copy, so callers see later additions.
		return _diaMessage;
	}

	/**   Restituisce il <code>Vector</code> delle linee in cui si sono
	 *    verificati gli errori.
	 *    @return Il <code>Vector</code> {@link #_line} delle linee in
	 *    cui si sono verificati gli errori.
	 */
	public Vector<String> getDIALine()
	{
		return _line;
	}
}
