package zallavo.BQJCB102.f77;

import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.regex.Pattern;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

public class Record 
	{
	public enum Type{A0770, B0770, N0770, Z0770, AC, AI, MC, MI, V2, V3, V4, V5, V8, V9, VA, VB, VE, VF, Z0};
	private Type type = null;
	private String content = "";
	private static String eol = "\r\n";
	
	public Record(Type type, char[] content) throws CtrlSysException
		{
		if ((content == null) || (content.length != 1900))
			throw new CtrlSysException("Lunghezza del record non prevista, attesi 1900 byte!");
		if ((content[1898] != '\r') || (content[1899] != '\n'))
			throw new CtrlSysException("Riscontrata la presenza di caratteri di fine record (EOL) non previsti!");		
		this.type = type;
		this.content = new String(content, 0, 1898);
		if (this.content.length() > 1898)
			this.content = new String(this.content.getBytes(Charset.forName("UTF-8")), Charset.forName("Windows-1252"));
		if (this.content.length() != 1898)
			throw new CtrlSysException("Riscontrata la presenza di caratteri speciali che richiedono la memorizzazione in due bytes!");
		}
	public Record(Type type) throws CtrlSysException 
		{
		this.type = type;
		initialize();
		}
	public StrField getField(String fieldName) throws CtrlSysException
		{
		StrField field =  this.getStructure().get(fieldName);
		if (field == null)
			throw new CtrlSysException("Campo '".concat(fieldName).concat("' sconosciuto per questa tipologia di Record!"));
		return field;
		}
	private void initialize() throws CtrlSysException
		{
		this.content = String.format("%1898s", " ");
		
	    for (String fieldName: this.getStructure().keySet())
	    	{
	    	StrField field = this.getStructure().get(fieldName);
	    	this.setFieldContent(field, field.getDefaultValue());
	    	}
		}
	
	
	public Type getType() 
		{
		return type;
		}
	public void setType(Type type) 
		{
		this.type = type;
		}
	public String getContent() 
		{
		return content;
		}
	public void setContent(String content) 
		{
		this.content = content;
		}
	
	@Override
	public String toString()
		{
		return this.content.concat(eol);
		}
	public String getFieldContent(String fieldName) throws CtrlSysException
		{
		return this.getFieldContent(this.getField(fieldName));
		}
	public String getFieldContent(StrField field) throws CtrlSysException
		{
		if (this.content.length() < field.getInizio() + field.getLunghezza())
			throw new CtrlSysException("Lunghezza del record insufficiente per l'estrazione del campo '".concat(field.getCodice()).concat("'."));
		return this.content.substring(field.getInizio(), field.getInizio() + field.getLunghezza());
		}
	
	public void setFieldContent(String fieldName, String value) throws CtrlSysException 
		{
		StrField field = this.getField(fieldName);
		this.setFieldContent(field, value);
		}
	public void setFieldContent(StrField field, String value) throws CtrlSysException 
		{
		this.content = this.content.substring(0, field.getInizio()) + 
				this.formatta(field, value) + 
				this.content.substring(field.getInizio() + field.getLunghezza());
		}
	
	public String formatta(StrField field, String value) throws CtrlSysException
		{
		String outValue = "";
		if (field.getTipologia().equalsIgnoreCase("AN"))
			{
			outValue = value == null ? "" : value;
			Pattern p = Pattern.compile("[\u0000-\u00FF]*");
			// Se ci sono caratteri particolari di tipo UNICODE la value deve essere storata in UTF-8
			if (!p.matcher(outValue).matches())
				{
				// The file is written in Windows-1252, so each UTF-8 byte is kept as the character
				// that Windows-1252 writes back as that byte.
				Charset cp1252 = Charset.forName("Windows-1252");
				outValue = new String(outValue.getBytes(Charset.forName("UTF-8")), cp1252);
				if (!cp1252.newEncoder().canEncode(outValue))
					throw new CtrlSysException("Riscontrati caratteri UNICODE non gestibili!");
				}
			String formato = "%-".concat(Integer.toString(field.getLunghezza())).concat(".").concat(Integer.toString(field.getLunghezza())).concat("s");
			return String.format(formato, outValue.trim());
			}
		else if (field.getTipologia().equalsIgnoreCase("NU"))
			{
			String formato = "%0".concat(Integer.toString(field.getLunghezza())).concat("d");
			value = value == null ? "0" : (value.trim().isEmpty() ? "0" : value.trim());
			return String.format(formato, Long.parseLong(value));
			}
		else if (field.getTipologia().equalsIgnoreCase("NF"))
			{
			outValue = Stringhe.rimuoviFormato(value.trim());
			outValue = Stringhe.formattaEuro(outValue);
			if (outValue.length() > field.getLunghezza())
				outValue = outValue.replaceAll("[.]", "");
			String formato = "%".concat(Integer.toString(field.getLunghezza())).concat("s");
			return String.format(formato, outValue.trim());
			}
		throw new CtrlSysException("Formato '".concat(field.getTipologia()).concat("' non previsto."));
		}
	
	public Hashtable<String,StrField> getStructure() throws CtrlSysException
		{
        // Records Mod. 770
		if (this.getType() == Type.A0770) 
			return StruttureMod770.getStrRecA();
        else if(this.getType() == Type.B0770) 
			return StruttureMod770.getStrRecB();
        else if (this.getType() == Type.N0770) 
        	return StruttureMod770.getStrRecN();
        else if (this.getType() == Type.Z0770)
            return StruttureMod770.getStrRecZ();
        // Records F24
        else if (this.getType() == Type.AC)
            return StruttureF24.getStrRecAC();
        else if (this.getType() == Type.AI)
            return StruttureF24.getStrRecAI();
        else if (this.getType() == Type.MC)
            return StruttureF24.getStrRecMC();
        else if (this.getType() == Type.MI)
            return StruttureF24.getStrRecMI();
        else if (this.getType() == Type.V2)
            return StruttureF24.getStrRecV2();
        else if (this.getType() == Type.V3)
            return StruttureF24.getStrRecV3();
        else if (this.getType() == Type.V4)
            return StruttureF24.getStrRecV4();
        else if (this.getType() == Type.V5)
            return StruttureF24.getStrRecV5();
        else if (this.getType() == Type.V8)
            return StruttureF24.getStrRecV8();
        else if (this.getType() == Type.V9)
            return StruttureF24.getStrRecV9();
        else if (this.getType() == Type.VA)
            return StruttureF24.getStrRecVA();
        else if (this.getType() == Type.VB)
            return StruttureF24.getStrRecVB();
        else if (this.getType() == Type.VE)
            return StruttureF24.getStrRecVE();
        else if (this.getType() == Type.VF)
            return StruttureF24.getStrRecVF();
        else if (this.getType() == Type.Z0)
            return StruttureF24.getStrRecZ0();

        // Se non trovo la struttura lo notifico con un'eccezione...
        throw new CtrlSysException("Struttura record '".concat(this.getType().name()).concat("' non trovata!"));
		}
	}
