function frames = getVedio(fileName)
% Returns all frames of the video file fileName; frame k is frames(:,:,:,k).
frames = imread(fileName, 'Frames', 'all');
end
