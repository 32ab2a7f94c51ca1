/*
 * Name/value pair for an HTTP header, with equals, hashCode and toString based on both fields.
 */
package unnamed;

import android.text.TextUtils;

public final class HttpHeader
{
    public final String headerName;
    public final String headerValue;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        HttpHeader header;
        if (obj instanceof HttpHeader)
        {
            header = (HttpHeader)obj;
            // TextUtils.equals treats two nulls as equal, so headers with null parts compare
            // without error.
            return TextUtils.equals(headerName, header.headerName) && TextUtils.equals(headerValue, header.headerValue);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Example: name hash 5 and value hash 2 give 5 * 31 + 2 = 157.
        return headerName.hashCode() * 31 + headerValue.hashCode();
    }

    @Override
    public final String toString()
    {
        String str = headerName;
        String str1 = headerValue;
        // The buffer is sized from both parts plus 20 characters of fixed text ("Header[name=" 12,
        // ",value=" 7, "]" 1). String.valueOf counts a null field as the 4 characters of "null".
        StringBuilder stringbuilder = new StringBuilder(String.valueOf(str).length() + 20 + String.valueOf(str1).length());
        stringbuilder.append("Header[name=");
        stringbuilder.append(str);
        stringbuilder.append(",value=");
        stringbuilder.append(str1);
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    public HttpHeader(String name, String value)
    {
        headerName = name;
        headerValue = value;
    }
}
