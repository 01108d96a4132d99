function quit = isQuit(key)
% Returns true when key is the quit key, q or Q.
quit = any(strcmp(key, {'q', 'Q'}));
end
