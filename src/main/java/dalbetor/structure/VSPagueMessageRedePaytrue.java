/*
 * Holds the Paytrue response-code table, registered under IDENTIFIER when the class initializes.
 * Each lookup overload is final and passes that identifier to the shared DalbeTorMessageRede
 * methods, by number or by B039 string, with or without an argument array.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class 
	VSPagueMessageRedePaytrue
extends DalbeTorMessageRede {

			static public final String
		IDENTIFIER						=	"VSPagueRedePaytrue";

    static private final DalbeTorMessageRede.RedeMessageInternal MESSAGES[];

    static{
        // Each numeric code sits at its own value, so code 51 is at index 51. Twelve of the 1000
        // slots are filled and 988 stay null.
        DalbeTorMessageRede.RedeMessageInternal internals[]=new DalbeTorMessageRede.RedeMessageInternal[1000];
        internals[0]  =new DalbeTorMessageRede.RedeMessageInternal("00","00",1,1,"Transação aprovada"               ,"Transação aprovada"               );
        internals[5]  =new DalbeTorMessageRede.RedeMessageInternal("05","05",1,1,"Não Autorizada"                   ,"Não Autorizada"                   );
        internals[6]  =new DalbeTorMessageRede.RedeMessageInternal("06","06",1,1,"Tente Denovo"                     ,"Tente Denovo"                     );
        internals[12] =new DalbeTorMessageRede.RedeMessageInternal("12","12",1,1,"Transacao Invalida"               ,"Transacao Invalida"               );
        internals[14] =new DalbeTorMessageRede.RedeMessageInternal("14","14",1,1,"Cartao Invalido"                  ,"Cartao Invalido"                  );
        internals[21] =new DalbeTorMessageRede.RedeMessageInternal("21","21",1,1,"Ação Não Tomada"                  ,"Ação Não Tomada"                  );
        internals[51] =new DalbeTorMessageRede.RedeMessageInternal("51","51",1,1,"Saldo Insuficiente"               ,"Saldo Insuficiente"               );
        internals[55] =new DalbeTorMessageRede.RedeMessageInternal("55","55",1,1,"PIN Incorreta"                    ,"PIN Incorreta"                    );
        internals[75] =new DalbeTorMessageRede.RedeMessageInternal("75","75",1,1,"PIN Bloqueada"                    ,"PIN Bloqueado"                    );
        internals[82] =new DalbeTorMessageRede.RedeMessageInternal("82","82",1,1,"Resultados Negativos de CVV"      ,"Resultados Negativos de CVV"      );
        internals[96] =new DalbeTorMessageRede.RedeMessageInternal("96","96",1,1,"Erro no Sistema"                  ,"Erro no Sistema"                  );
        // N7 has no numeric value, so it takes slot 100, just past the 0–99 range that the
        // two-digit codes use.
        internals[100]=new DalbeTorMessageRede.RedeMessageInternal("N7","N7",1,1,"Declinada por falha em CVV2"      ,"Declinada por falha em CVV2"      );
        MESSAGES=internals;
        // MESSAGES is assigned before registration, and any static call on this class first runs
        // this block, so lookups made through this class find the table registered.
        REGISTER(IDENTIFIER,MESSAGES);
    }
    static public final VeSMessage.Message MESSAGE_GET(int an_number){
        return MESSAGE_GET(IDENTIFIER,an_number);
    }
    static public final VeSMessage.Message MESSAGE_GET(int an_number,Object ao_string[]){
        return MESSAGE_GET(IDENTIFIER,an_number,ao_string);
    }
	static public final RedeMessage REDE_MESSAGE_GET(int in_number){
		// The null is typed as Object[] so the call resolves to the array overload below.
		return REDE_MESSAGE_GET(in_number,(Object []) null);
	}
	static public final RedeMessage REDE_MESSAGE_GET(int in_number,Object ao_string[]){
		return REDE_MESSAGE_GET(IDENTIFIER,in_number,ao_string);
	}
	static public final RedeMessage REDE_MESSAGE_GET(String as_B039){
		// String form of the lookup; it delegates with a null argument array.
		return REDE_MESSAGE_GET(as_B039,(Object []) null);
	}
	static public final RedeMessage REDE_MESSAGE_GET(String as_B039,Object ao_string[]){
		return REDE_MESSAGE_GET(IDENTIFIER,as_B039,ao_string);
	}
}
