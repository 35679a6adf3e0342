function ds = DalvoNix(y)
%DALVONIX Arc-length element of the curve y(x).
%   ds = DalvoNix(y) takes y as an expression in x (text or a number) and
%   returns, as char, the simplified ds/dx = sqrt(1 + (dy/dx)^2).
    syms x
    ds = char(simplify(sqrt(1 + diff(sym(y), x)^2)));
end
